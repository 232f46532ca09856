package com.drarenor.app.dao.mybatis;

import com.obnenia.component.mybatis.api.DapMybatisDao;
import com.drarenor.app.data.IDWSQLOptions;

import java.util.List;
import java.util.Map;

import org.apache.commons.dbutils.RowProcessor;
import org.apache.ibatis.session.SqlSession;
import org.apache.ibatis.session.SqlSessionFactory;

public class DWMybatisDao implements DapMybatisDao {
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
        return null;
    }
    @Override
    public List<Map<String, Object>> select(IDWSQLOptions options, String statement, Object... params) {
        // A new session is opened for each call and closed by try-with-resources even when the
        // query throws. sqlSessionFactory must be set beforehand, or this throws
        // NullPointerException.
        try (SqlSession sqlSession = sqlSessionFactory.openSession()) {

            // Only the first vararg reaches the mapped statement and later ones are ignored.
            // Calling with no params throws ArrayIndexOutOfBoundsException.
            List<Map<String, Object>> results = sqlSession.selectList(statement, params[0]);
            return results;
        }
    }

    public int update(String statement, Object... params) {
        return 0;
    }

    public int update(IDWSQLOptions options, String statement, Object... params) {
        return 0;
    }

    public <T> List<T> select(Class<T> beanType, String sqlId, Object... parameterObject) {
        return null;
    }

    public <T> List<T> select(IDWSQLOptions options, Class<T> beanType, String sqlId, Object... parameterObject) {
        return null;
    }

    public <T> List<T> select(Class<T> beanType, RowProcessor rowProcessor, String sqlId, Object... parameterObject) {
        return null;
    }

    public <T> List<T> select(IDWSQLOptions options, Class<T> beanType, RowProcessor rowProcessor, String sqlId, Object... parameterObject) {
        return null;
    }
}
