/*
 * Declares storage operations for EqInfoEntity records: add, remove, list all, and fetch one by
 * mac and type.
 */
package com.ys.yunfan.database.dao;

import com.ys.yunfan.database.entity.EqInfoEntity;

import java.util.List;

public interface EqInfoDao {

    void addEqInfo(EqInfoEntity eqInfoEntity);

    void removeEqInfo(EqInfoEntity eqInfoEntity);

    List<EqInfoEntity> getEqInfoList();

    EqInfoEntity getEqInfo(String mac, int type);

}
