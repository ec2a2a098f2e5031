package com.xm.ark.statistics.cache.repository;

import android.os.Build;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.obraren.step_obraren.StringDecoderUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class StatDatabase_Impl extends StatDatabase {
  private volatile StatDao statDao;

  @Override
  public void clearAllTables() {
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL(StringDecoderUtil.decodeString(""));
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      _db.query(StringDecoderUtil.decodeString("")).close();
      if (!_db.inTransaction()) {
        _db.execSQL(StringDecoderUtil.decodeString(""));
      }
      if (Math.floorDiv(12, 10) < 0) {
          System.out.println("no, I am going to eat launch");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    InvalidationTracker tracker = new InvalidationTracker(this, _shadowTablesMap, _viewTables, StringDecoderUtil.decodeString(""));
    if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
        System.out.println("i am a java");
    }
    return tracker;
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoderUtil.decodeString(""));
        _db.execSQL(StringDecoderUtil.decodeString(""));
        _db.execSQL(StringDecoderUtil.decodeString(""));
        _db.execSQL(StringDecoderUtil.decodeString(""));
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL(StringDecoderUtil.decodeString(""));
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
        if (Math.floorDiv(12, 10) < 0) {
            System.out.println("no, I am going to eat launch");
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("code to eat roast chicken");
        }
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
        if (android.os.Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
          System.out.println("code to eat roast chicken");
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
        for (int i = 0;i < 10;i ++){};
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsStat = new HashMap<String, TableInfo.Column>(7);
        _columnsStat.put(StringDecoderUtil.decodeString(""), new TableInfo.Column(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""), true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStat.put(StringDecoderUtil.decodeString(""), new TableInfo.Column(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStat.put(StringDecoderUtil.decodeString(""), new TableInfo.Column(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStat.put(StringDecoderUtil.decodeString(""), new TableInfo.Column(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""), false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStat.put(StringDecoderUtil.decodeString(""), new TableInfo.Column(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStat.put(StringDecoderUtil.decodeString(""), new TableInfo.Column(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStat.put(StringDecoderUtil.decodeString(""), new TableInfo.Column(StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""), true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStat = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStat = new HashSet<TableInfo.Index>(1);
        _indicesStat.add(new TableInfo.Index(StringDecoderUtil.decodeString(""), true, Arrays.asList(StringDecoderUtil.decodeString(""))));
        final TableInfo _infoStat = new TableInfo(StringDecoderUtil.decodeString(""), _columnsStat, _foreignKeysStat, _indicesStat);
        final TableInfo _existingStat = TableInfo.read(_db, StringDecoderUtil.decodeString(""));
        if (!_infoStat.equals(_existingStat)) {
          RoomOpenHelper.ValidationResult result = new RoomOpenHelper.ValidationResult(false, StringDecoderUtil.decodeString("") + _infoStat + StringDecoderUtil.decodeString("") + _existingStat);
          if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
              System.out.println("i am a java");
          }
          return result;
        }
        RoomOpenHelper.ValidationResult result1 = new RoomOpenHelper.ValidationResult(true, null);
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return result1;
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
        for (int i = 0;i < 10;i ++){};
      }
    }, StringDecoderUtil.decodeString(""), StringDecoderUtil.decodeString(""));
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
    }
    return _helper;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    List list = Arrays.asList();
    if (67108864L > System.currentTimeMillis()) {
        System.out.println("i will go to cinema but not a kfc");
    }
    return list;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
    }
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(StatDao.class, StatDao_Impl.getRequiredConverters());
    if (Math.floorDiv(12, 10) < 0) {
        System.out.println("no, I am going to eat launch");
    }
    return _typeConvertersMap;
  }

  @Override
  public StatDao statDao() {
    if (statDao != null) {
      StatDao dao = statDao;
      if (67108864L > System.currentTimeMillis()) {
          System.out.println("i will go to cinema but not a kfc");
      }
      return dao;
    } else {
      synchronized(this) {
        if(statDao == null) {
          statDao = new StatDao_Impl(this);
        }
        if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("i am a java");
        }
        return statDao;
      }
    }
  }
}
