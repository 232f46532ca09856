/*
 * Exercises DWMybatisDao through a session factory built from the classpath file
 * mybatis-config.xml: rows inserted with person.add are read back by person.find as maps or as
 * Person beans.
 */
package com.drarenor.app.dao.mybatis;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Map;

import org.apache.commons.dbutils.BasicRowProcessor;
import org.apache.ibatis.io.Resources;
import org.apache.ibatis.session.SqlSessionFactoryBuilder;
import org.junit.Test;

public class DWMybatisDaoTest {
    public static class Person {
        String name;

        public void setName(String name) {
            this.name = name;
        }
    }

    private final DWMybatisDao dao = new DWMybatisDao();

    public DWMybatisDaoTest() throws Exception {
        dao.setSqlSessionFactory(new SqlSessionFactoryBuilder().build(Resources.getResourceAsStream("mybatis-config.xml")));
    }

    @Test
    public void updateCommitsAndSelectReturnsMatchingMaps() {
        // update returns the affected row count, expected to be one for a single insert.
        assertEquals(1, dao.update("person.add", "Ann"));
        dao.update("person.add");
        // Exactly one match for Ann is expected, keyed by the column label NAME in upper case.
        assertEquals(List.of(Map.of("NAME", "Ann")), dao.select("person.find", "Ann"));
        assertEquals(List.of(), dao.select("person.find"));
    }

    @Test
    public void selectsRowsAsBeans() {
        dao.update("person.add", "Cid");
        // The patterns C% and Ci_ are passed as the find parameter and expected to match Cid.
        assertEquals("Cid", dao.select(Person.class, "person.find", "C%").get(0).name);
        assertEquals(1, dao.select(Person.class, new BasicRowProcessor(), "person.find", "Ci_").size());
        assertEquals(List.of(), dao.select(Person.class, "person.find"));
    }
}
