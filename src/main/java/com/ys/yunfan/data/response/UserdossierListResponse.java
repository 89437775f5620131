package com.ys.yunfan.data.response;

import com.ys.yunfan.data.Userdossier;
import java.util.List;

/**
 * The user's dossiers.
 */
public class UserdossierListResponse extends CommonResponse<List<Userdossier>> {
}
