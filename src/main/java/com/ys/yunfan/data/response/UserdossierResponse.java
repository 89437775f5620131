package com.ys.yunfan.data.response;

import com.ys.yunfan.data.Userdossier;

/**
 * One dossier.
 */
public class UserdossierResponse extends CommonResponse<Userdossier> {
}
