/*
 * Builds one greenDAO session over a database and holds one DAO per entity type, seven in all,
 * each built from its own copy of a shared configuration. The constructor clones every DaoConfig
 * from the supplied map and gives each clone an identity scope of the requested type. It then
 * builds the DAO from that clone and registers the DAO under its entity class. That registration
 * is what lets generic session calls such as deleteAll or loadAll, given only a class, reach the
 * right DAO. clear empties the identity scopes of those same configs, and the getters hand out the
 * DAOs built here.
 */
package com.eltavel.Data.DB;

import com.eltavel.MVP.Entity.AdvertisingBean;
import com.eltavel.xcp.bean.NewListBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Master of DAO: knows all DAOs.
*/
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session configuration copies, kept as fields so clear can reach them. The identity scope
     * each one holds caches entities by key for this session only.
     */
    private final DaoConfig advertisingBeanDaoConfig;
    private final DaoConfig daoAttentionDaoConfig;
    private final DaoConfig dao_AdvertisingDaoConfig;
    private final DaoConfig dao_CacheDaoConfig;
    private final DaoConfig dao_EmojiDaoConfig;
    private final DaoConfig dao_MediaDaoConfig;
    private final DaoConfig newListBeanDaoConfig;

    private final AdvertisingBeanDao advertisingBeanDao;
    private final DaoAttentionDao daoAttentionDao;
    private final Dao_AdvertisingDao dao_AdvertisingDao;
    private final Dao_CacheDao dao_CacheDao;
    private final Dao_EmojiDao dao_EmojiDao;
    private final Dao_MediaDao dao_MediaDao;
    private final NewListBeanDao newListBeanDao;

    /**
     * The map must contain an entry for each of the seven DAO classes. A missing entry makes get
     * return null, and the clone call then throws NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope set on the next line private to this session, instead
        // of shared through the map with other sessions built from it.
        advertisingBeanDaoConfig = daoConfigMap.get(AdvertisingBeanDao.class).clone();
        advertisingBeanDaoConfig.initIdentityScope(type);

        daoAttentionDaoConfig = daoConfigMap.get(DaoAttentionDao.class).clone();
        daoAttentionDaoConfig.initIdentityScope(type);

        dao_AdvertisingDaoConfig = daoConfigMap.get(Dao_AdvertisingDao.class).clone();
        dao_AdvertisingDaoConfig.initIdentityScope(type);

        dao_CacheDaoConfig = daoConfigMap.get(Dao_CacheDao.class).clone();
        dao_CacheDaoConfig.initIdentityScope(type);

        dao_EmojiDaoConfig = daoConfigMap.get(Dao_EmojiDao.class).clone();
        dao_EmojiDaoConfig.initIdentityScope(type);

        dao_MediaDaoConfig = daoConfigMap.get(Dao_MediaDao.class).clone();
        dao_MediaDaoConfig.initIdentityScope(type);

        newListBeanDaoConfig = daoConfigMap.get(NewListBeanDao.class).clone();
        newListBeanDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config has its identity scope, since each DAO takes
        // its config at construction.
        advertisingBeanDao = new AdvertisingBeanDao(advertisingBeanDaoConfig, this);
        daoAttentionDao = new DaoAttentionDao(daoAttentionDaoConfig, this);
        dao_AdvertisingDao = new Dao_AdvertisingDao(dao_AdvertisingDaoConfig, this);
        dao_CacheDao = new Dao_CacheDao(dao_CacheDaoConfig, this);
        dao_EmojiDao = new Dao_EmojiDao(dao_EmojiDaoConfig, this);
        dao_MediaDao = new Dao_MediaDao(dao_MediaDaoConfig, this);
        newListBeanDao = new NewListBeanDao(newListBeanDaoConfig, this);

        // Registration is keyed by entity class, not DAO class; Dao_Cache.clear and
        // Dao_Emoji.loadAll rely on these entries, since they pass only an entity class.
        registerDao(AdvertisingBean.class, advertisingBeanDao);
        registerDao(DaoAttention.class, daoAttentionDao);
        registerDao(Dao_Advertising.class, dao_AdvertisingDao);
        registerDao(Dao_Cache.class, dao_CacheDao);
        registerDao(Dao_Emoji.class, dao_EmojiDao);
        registerDao(Dao_Media.class, dao_MediaDao);
        registerDao(NewListBean.class, newListBeanDao);
    }
    
    /**
     * Drops cached entity instances from all seven identity scopes without touching the database
     * rows, so later loads build fresh objects from the tables.
     */
    public void clear() {
        advertisingBeanDaoConfig.clearIdentityScope();
        daoAttentionDaoConfig.clearIdentityScope();
        dao_AdvertisingDaoConfig.clearIdentityScope();
        dao_CacheDaoConfig.clearIdentityScope();
        dao_EmojiDaoConfig.clearIdentityScope();
        dao_MediaDaoConfig.clearIdentityScope();
        newListBeanDaoConfig.clearIdentityScope();
    }

    public AdvertisingBeanDao getAdvertisingBeanDao() {
        return advertisingBeanDao;
    }

    public DaoAttentionDao getDaoAttentionDao() {
        return daoAttentionDao;
    }

    public Dao_AdvertisingDao getDao_AdvertisingDao() {
        return dao_AdvertisingDao;
    }

    public Dao_CacheDao getDao_CacheDao() {
        return dao_CacheDao;
    }

    public Dao_EmojiDao getDao_EmojiDao() {
        return dao_EmojiDao;
    }

    public Dao_MediaDao getDao_MediaDao() {
        return dao_MediaDao;
    }

    public NewListBeanDao getNewListBeanDao() {
        return newListBeanDao;
    }

}
