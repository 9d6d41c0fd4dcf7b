/*
 * Builds and holds one data-access object for each of four stored entity types, all on one
 * database and one caching policy. The constructor copies each DAO's configuration from a shared
 * map and gives each copy its own identity cache. It then builds each DAO over its copy and
 * registers it under its entity class. clear() empties those caches, and the getters return the
 * same DAO instances for the session's whole life.
 */
package com.dratevex.photoadvert.dao;

import com.dratevex.photoadvert.bean.CustomImageInfoBean;
import com.dratevex.photoadvert.bean.HistoryBean;
import com.dratevex.photoadvert.bean.ImageInfoBean;
import com.dratevex.photoadvert.bean.ServeBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig customImageInfoBeanDaoConfig;
    private final DaoConfig historyBeanDaoConfig;
    private final DaoConfig imageInfoBeanDaoConfig;
    private final DaoConfig serveBeanDaoConfig;

    private final CustomImageInfoBeanDao customImageInfoBeanDao;
    private final HistoryBeanDao historyBeanDao;
    private final ImageInfoBeanDao imageInfoBeanDao;
    private final ServeBeanDao serveBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning gives this session its own copy of each config, so its identity cache is not
        // shared with other sessions built from the same map. The map must hold an entry for every
        // DAO class used here, or get returns null and the clone call fails.
        customImageInfoBeanDaoConfig = daoConfigMap.get(CustomImageInfoBeanDao.class).clone();
        customImageInfoBeanDaoConfig.initIdentityScope(type);

        historyBeanDaoConfig = daoConfigMap.get(HistoryBeanDao.class).clone();
        historyBeanDaoConfig.initIdentityScope(type);

        imageInfoBeanDaoConfig = daoConfigMap.get(ImageInfoBeanDao.class).clone();
        imageInfoBeanDaoConfig.initIdentityScope(type);

        serveBeanDaoConfig = daoConfigMap.get(ServeBeanDao.class).clone();
        serveBeanDaoConfig.initIdentityScope(type);

        // The DAOs are built only after their configs have identity scopes, because each DAO takes
        // its cache from the config it is given.
        customImageInfoBeanDao = new CustomImageInfoBeanDao(customImageInfoBeanDaoConfig, this);
        historyBeanDao = new HistoryBeanDao(historyBeanDaoConfig, this);
        imageInfoBeanDao = new ImageInfoBeanDao(imageInfoBeanDaoConfig, this);
        serveBeanDao = new ServeBeanDao(serveBeanDaoConfig, this);

        // Registering keys each DAO by entity class, which is how session-level insert, update or
        // load on an entity finds the right DAO.
        registerDao(CustomImageInfoBean.class, customImageInfoBeanDao);
        registerDao(HistoryBean.class, historyBeanDao);
        registerDao(ImageInfoBean.class, imageInfoBeanDao);
        registerDao(ServeBean.class, serveBeanDao);
    }
    
    /**
     * Drops cached entities from every identity scope without touching stored rows, so later loads
     * read fresh from the database.
     */
    public void clear() {
        customImageInfoBeanDaoConfig.clearIdentityScope();
        historyBeanDaoConfig.clearIdentityScope();
        imageInfoBeanDaoConfig.clearIdentityScope();
        serveBeanDaoConfig.clearIdentityScope();
    }

    public CustomImageInfoBeanDao getCustomImageInfoBeanDao() {
        return customImageInfoBeanDao;
    }

    public HistoryBeanDao getHistoryBeanDao() {
        return historyBeanDao;
    }

    public ImageInfoBeanDao getImageInfoBeanDao() {
        return imageInfoBeanDao;
    }

    public ServeBeanDao getServeBeanDao() {
        return serveBeanDao;
    }

}
