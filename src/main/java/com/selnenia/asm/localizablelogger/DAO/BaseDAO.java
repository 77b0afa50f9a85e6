package com.selnenia.asm.localizablelogger.DAO;

import com.selnenia.asm.localizablelogger.entity.LocalizableMessageEntity;
import com.selnenia.asm.localizablelogger.entity.LogLocalizableMessageEntity;
import com.selnenia.asm.localizablelogger.entity.LogLocalizableMessageView;
import com.selnenia.asm.rest.common.util.FilterParamParser;
import com.selnenia.asm.rest.common.util.SortParamParser;
import com.selnenia.pg.orion.common.utilities.ConfigurationUtils;
import com.selnenia.pg.orion.databasemanager.DatabaseFactory;
import com.selnenia.pg.orion.databasemanager.IDatabase;
import com.selnenia.pg.orion.databasemanager.IDatabaseDefs;
import com.selnenia.pg.orion.databasemanager.ResourcePathDBDefs;
import com.selnenia.pg.orion.databasemanager.exception.OrionDatabaseException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.log4j.Logger;
import org.hibernate.Criteria;
import org.hibernate.criterion.Disjunction;
import org.hibernate.criterion.MatchMode;
import org.hibernate.criterion.Order;
import org.hibernate.criterion.Restrictions;

/**
 * The message log's database (localizablelogger), shared by the log DAOs: the first getInstance
 * reads localizablelogger.db.properties and attaches the database through the database manager,
 * which creates it from schema/localizablelogger/localizablelogger_schema.sql when missing. Also
 * turns the sort and filter parameters of a REST list request into Criteria restrictions.
 */
public class BaseDAO {

    static final String CONFIG_FILE = "localizablelogger.db.properties";
    static final String SCHEMA_PATH = "schema/localizablelogger";

    private static final Logger _logger = Logger.getLogger(BaseDAO.class);

    private static BaseDAO _instance;

    /** The database used by the log DAOs. */
    IDatabase _database;

    /**
     * This DAO should not be instantiated directly. Use getInstance.
     *
     * @throws OrionDatabaseException when the database cannot be attached
     */
    protected BaseDAO() throws OrionDatabaseException {
        try {
            IDatabaseDefs dbDefs = new ResourcePathDBDefs(getClass().getClassLoader(), SCHEMA_PATH);
            _database = DatabaseFactory.createDatabaseInstance(
                    ConfigurationUtils.resolveAndReadPropertiesFile(CONFIG_FILE, BaseDAO.class.getClassLoader()),
                    dbDefs, getEntities());
        } catch (IOException e) {
            throw new OrionDatabaseException("Unable to read " + CONFIG_FILE + " or the schema under " + SCHEMA_PATH, e);
        }
    }

    public static synchronized BaseDAO getInstance() {
        try {
            if (_instance == null) {
                _instance = new BaseDAO();
            }
            return _instance;
        } catch (OrionDatabaseException e) {
            _logger.error("Unable to attach the message log database", e);
            throw new IllegalStateException(e);
        }
    }

    protected Set<Class<?>> getEntities() {
        Set<Class<?>> entities = new HashSet<Class<?>>();
        entities.add(LocalizableMessageEntity.class);
        entities.add(LogLocalizableMessageEntity.class);
        entities.add(LogLocalizableMessageView.class);
        return entities;
    }

    /**
     * Orders the criteria by the given columns (entity properties), in the given order; a
     * descending column is ordered descending, any other ascending.
     *
     * @param criteria the criteria to order
     * @param sortInfos the columns to order by
     */
    public static void addSortCriteria(Criteria criteria, List<SortParamParser.SortInfo> sortInfos) {
        for (SortParamParser.SortInfo sortInfo : sortInfos) {
            if (sortInfo == null) {
                continue;
            }
            if (sortInfo.getSortOrder() == SortParamParser.SortOrder.DESC) {
                criteria.addOrder(Order.desc(sortInfo.getColumnName()));
            } else {
                criteria.addOrder(Order.asc(sortInfo.getColumnName()));
            }
        }
    }

    /**
     * Restricts the criteria to the rows that match every filter. A filter's column is a property
     * of the entity class; its text values are read as the property's type. EQUAL matches a row
     * whose property equals one of the values; CONTAIN matches a text property that contains one
     * of the values (any case). An enum property is matched by constant name in any case (CONTAIN:
     * names that contain a value); other types compare for equality under either operator.
     *
     * @param criteria the criteria to restrict
     * @param filterInfos the filters
     * @param entityClass the entity class the criteria query
     * @throws IllegalArgumentException when a column is no property of the class, or a value cannot
     *             be read as the property's type
     */
    public static void addFilterCriteria(Criteria criteria, List<FilterParamParser.FilterInfo> filterInfos,
            Class<?> entityClass) {
        for (FilterParamParser.FilterInfo filterInfo : filterInfos) {
            if (filterInfo == null) {
                continue;
            }
            String column = filterInfo.getColumnName();
            Class<?> type = getPropertyType(entityClass, column);
            boolean contain = filterInfo.getFilterOperator() == FilterParamParser.FilterOperator.CONTAIN;

            if (type.isEnum()) {
                List<Object> matches = new ArrayList<Object>();
                for (Object constant : type.getEnumConstants()) {
                    String name = ((Enum<?>) constant).name().toLowerCase();
                    for (String value : filterInfo.getColumnValue()) {
                        String wanted = value.trim().toLowerCase();
                        if (contain ? name.contains(wanted) : name.equals(wanted)) {
                            matches.add(constant);
                            break;
                        }
                    }
                }
                if (matches.isEmpty()) {
                    // no constant matches: no row does
                    criteria.add(Restrictions.sqlRestriction("1=0"));
                } else {
                    criteria.add(Restrictions.in(column, matches));
                }
            } else if (contain && type == String.class) {
                Disjunction anyValue = Restrictions.disjunction();
                for (String value : filterInfo.getColumnValue()) {
                    anyValue.add(Restrictions.ilike(column, value, MatchMode.ANYWHERE));
                }
                criteria.add(anyValue);
            } else {
                List<Object> values = new ArrayList<Object>();
                for (String value : filterInfo.getColumnValue()) {
                    values.add(toPropertyValue(type, column, value));
                }
                criteria.add(Restrictions.in(column, values));
            }
        }
    }

    /** @return the type of the named field of the class or of a superclass */
    private static Class<?> getPropertyType(Class<?> entityClass, String property) {
        for (Class<?> cls = entityClass; cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(property);
                return field.getType();
            } catch (NoSuchFieldException e) {
                // look in the superclass
            }
        }
        throw new IllegalArgumentException("Cannot filter on " + property + ": it is no property of "
                + entityClass.getSimpleName());
    }

    /** Reads a filter value as a String, number, boolean or Date (epoch milliseconds). */
    private static Object toPropertyValue(Class<?> type, String property, String value) {
        String text = value.trim();
        try {
            if (type == String.class) {
                return value;
            } else if (type == long.class || type == Long.class) {
                return Long.valueOf(text);
            } else if (type == int.class || type == Integer.class) {
                return Integer.valueOf(text);
            } else if (type == boolean.class || type == Boolean.class) {
                if (!"true".equalsIgnoreCase(text) && !"false".equalsIgnoreCase(text)) {
                    throw new IllegalArgumentException("Cannot filter " + property + " on '" + value + "'");
                }
                return Boolean.valueOf(text);
            } else if (Date.class.isAssignableFrom(type)) {
                return new Date(Long.parseLong(text));
            }
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("Cannot filter " + property + " on '" + value + "'", e);
        }
        throw new IllegalArgumentException("Cannot filter on " + property + " of type " + type.getSimpleName());
    }
}
