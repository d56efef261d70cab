package com.mellavo.camerastudy.database;

import android.content.Context;

import app.util.FlexibleHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.chat.ChatMessageDao;
import app.chat.DaoHolder;
import app.chat.GeneralInformationDao;

import r5.b0_2;
import r5.p_2;

import v5.d_2;

import w5.f_2;

public final class MellavoDatabase_Impl extends MellavoDatabase {
    public static final int VERSION = 0;

    /**
     * Created lazily under the instance lock; volatile so an unlocked read sees a fully
     * constructed DAO.
     */
    public volatile ChatMessageDao aiMessageDaoInstance;

    public volatile DaoHolder generalInformationDaoInstance;

    public volatile GeneralInformationDao mellavoDaoInstance;

    @Override
    public final d_2 e(r5.g_2 configuration) {
        FlexibleHolder holder = new FlexibleHolder();
        holder.owner = this;
        holder.kind = 3;
        b0_2 openHelper = new b0_2(configuration, holder);
        Context context = configuration.a;
        String name = configuration.b;
        return new f_2(context, name, openHelper, false, false);
    }

    @Override
    public final p_2 d() {
        HashMap shadowTables = new HashMap<>(0);
        HashMap viewTables = new HashMap<>(0);
        // Names the three tables this database covers; no shadow or view tables are declared.
        return new p_2(this, shadowTables, viewTables, "ai_message_table", "mellavo_table", "general_information_table");
    }

    @Override
    public final List f(LinkedHashMap map) {
        return new ArrayList<>();
    }

    @Override
    public final Set h() {
        return new HashSet<>();
    }

    @Override
    public final Map i() {
        // Every DAO maps to an empty list, so none of them needs a type converter.
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(ChatMessageDao.class, Collections.emptyList());
        _typeConvertersMap.put(DaoHolder.class, Collections.emptyList());
        _typeConvertersMap.put(GeneralInformationDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final ChatMessageDao aiMessageDao() {
        if (aiMessageDaoInstance != null) {
            return aiMessageDaoInstance;
        } else {
            synchronized(this) {
                if(aiMessageDaoInstance == null) {
                    aiMessageDaoInstance = new ChatMessageDao(this);
                }
                return aiMessageDaoInstance;
            }
        }
    }

    @Override
    public final DaoHolder generalInformationDao() {
        if (generalInformationDaoInstance != null) {
            return generalInformationDaoInstance;
        } else {
            synchronized(this) {
                if(generalInformationDaoInstance == null) {
                    generalInformationDaoInstance = new DaoHolder(this);
                }
                return generalInformationDaoInstance;
            }
        }
    }

    @Override
    public final GeneralInformationDao mellavoDao() {
        if (mellavoDaoInstance != null) {
            return mellavoDaoInstance;
        } else {
            synchronized(this) {
                if(mellavoDaoInstance == null) {
                    mellavoDaoInstance = new GeneralInformationDao(this);
                }
                return mellavoDaoInstance;
            }
        }
    }
}
