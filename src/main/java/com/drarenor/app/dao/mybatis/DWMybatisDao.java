/*
 * Runs MyBatis mapped statements, opening a fresh SqlSession per call and closing it through
 * try-with-resources, so a call never shares a transaction with another call. Map-row selects go
 * through selectList, and updates run on an auto-commit session. Bean selects resolve the mapped
 * statement's SQL, bind its parameters on the session's JDBC connection and map rows with a
 * RowProcessor. setSqlSessionFactory must be called before any query method.
 */
package com.drarenor.app.dao.mybatis;

import com.obnenia.component.mybatis.api.DapMybatisDao;
import com.drarenor.app.data.IDWSQLOptions;

import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.util.List;
import java.util.Map;

import org.apache.commons.dbutils.BasicRowProcessor;
import org.apache.commons.dbutils.RowProcessor;
import org.apache.ibatis.exceptions.PersistenceException;
import org.apache.ibatis.mapping.BoundSql;
import org.apache.ibatis.mapping.MappedStatement;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;

public class DWMybatisDao implements DapMybatisDao {
    /**
     * Stays null until setSqlSessionFactory runs, and every query method dereferences it.
     */
    private SqlSessionFactory sqlSessionFactory;
    @Override
    public SqlSessionFactory getSqlSessionFactory() {
        return sqlSessionFactory;
    }

    @Override
    public void setSqlSessionFactory(SqlSessionFactory sqlSessionFactory) {

        this.sqlSessionFactory = sqlSessionFactory;
    }
    public List<Map<String, Object>> select(String statement, Object... params) {
        // The cast picks this overload, since a bare null could also match the Class-based select.
        return select((IDWSQLOptions) null, statement, params);
    }
    @Override
    public List<Map<String, Object>> select(IDWSQLOptions options, String statement, Object... params) {
        try (SqlSession sqlSession = sqlSessionFactory.openSession()) {

            // Only the first vararg reaches the mapped statement and later ones are ignored.
            if (params.length == 0) params = new Object[1];
            List<Map<String, Object>> results = sqlSession.selectList(statement, params[0]);
            return results;
        }
    }

    public int update(String statement, Object... params) {
        return update(null, statement, params);
    }

    public int update(IDWSQLOptions options, String statement, Object... params) {
        // Auto-commit is on, so the change persists when the session closes without an explicit
        // commit.
        try (SqlSession sqlSession = sqlSessionFactory.openSession(true)) {
            return sqlSession.update(statement, params.length == 0 ? null : params[0]);
        }
    }

    public <T> List<T> select(Class<T> beanType, String sqlId, Object... parameterObject) {
        return select(null, beanType, sqlId, parameterObject);
    }

    public <T> List<T> select(IDWSQLOptions options, Class<T> beanType, String sqlId, Object... parameterObject) {
        // BasicRowProcessor maps result columns to bean properties by matching names.
        return select(options, beanType, new BasicRowProcessor(), sqlId, parameterObject);
    }

    public <T> List<T> select(Class<T> beanType, RowProcessor rowProcessor, String sqlId, Object... parameterObject) {
        return select(null, beanType, rowProcessor, sqlId, parameterObject);
    }

    public <T> List<T> select(IDWSQLOptions options, Class<T> beanType, RowProcessor rowProcessor, String sqlId, Object... parameterObject) {
        try (SqlSession sqlSession = sqlSessionFactory.openSession()) {
            MappedStatement mappedStatement = sqlSession.getConfiguration().getMappedStatement(sqlId);
            // Dynamic SQL is resolved against the first parameter only, or null when none is
            // given.
            BoundSql boundSql = mappedStatement.getBoundSql(parameterObject.length == 0 ? null : parameterObject[0]);
            try (PreparedStatement statement = sqlSession.getConnection().prepareStatement(boundSql.getSql())) {
                // Binds values into the JDBC statement in the order of the bound SQL's parameter
                // mappings.
                sqlSession.getConfiguration().newParameterHandler(mappedStatement, boundSql.getParameterObject(), boundSql).setParameters(statement);
                // Closing the PreparedStatement also closes this ResultSet under JDBC rules.
                return rowProcessor.toBeanList(statement.executeQuery(), beanType);
            }
        } catch (SQLException e) {
            // The checked SQLException is rethrown as MyBatis's unchecked PersistenceException.
            throw new PersistenceException(e);
        }
    }
}
