package com.selnenia.asm.asmcore.asmmanager.app;

import com.selnenia.asm.asmcore.asmmanager.db.GenericDAO;

import java.sql.PreparedStatement;

import org.hibernate.Session;
import org.hibernate.Transaction;

/** Writes rows of the manager's database that no route of the program writes, for tests to read. */
public final class ManagerDatabase {
    private ManagerDatabase() {
    }

    /** Runs one SQL statement with its values as parameters, in a transaction of its own. */
    public static void sql(String statement, Object... values) {
        Session session = GenericDAO.getInstance().getNewSession();
        try {
            Transaction transaction = session.beginTransaction();
            session.doWork(connection -> {
                try (PreparedStatement prepared = connection.prepareStatement(statement)) {
                    for (int i = 0; i < values.length; i++) {
                        prepared.setObject(i + 1, values[i]);
                    }
                    prepared.executeUpdate();
                }
            });
            transaction.commit();
        } finally {
            session.close();
        }
    }
}
