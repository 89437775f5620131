package com.ys.yunfan.data.response;

/**
 * A dossier change: data is the dossier id.
 */
public class EditResponse extends CommonResponse<String> {
}
