// Replacement for LitePal's LitePal (the library is not served here): tables for the classes that
// assets/litepal.xml maps, on Android's SQLite. One table per class (its simple name), an
// auto-increment id column and one column per non-static field; values always go in as parameters.
package org.litepal;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.util.Xml;

import org.litepal.crud.LitePalSupport;
import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LitePal {

    private static Context sContext;
    private static SQLiteOpenHelper sOpener;

    static void initialize(Context context) {
        sContext = context;
        sOpener = null;
    }

    /**
     * Every row of the class's table, in the order they were saved.
     */
    public static <T> List<T> findAll(Class<T> modelClass) {
        List<Field> fields = columns(modelClass);
        List<T> result = new ArrayList<>();
        Cursor cursor = getDatabase().rawQuery("SELECT * FROM " + modelClass.getSimpleName() + " ORDER BY id", null);
        try {
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            while (cursor.moveToNext()) {
                T model = constructor.newInstance();
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index != -1 && !cursor.isNull(index)) {
                        field.set(model, read(cursor, index, field.getType()));
                    }
                }
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * Deletes the rows matching conditions[0], a where clause with ? placeholders that the rest of
     * conditions fill; with no conditions every row goes. Returns the number of rows deleted.
     */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        if (conditions.length == 0) {
            return getDatabase().delete(modelClass.getSimpleName(), null, null);
        }
        return getDatabase().delete(modelClass.getSimpleName(), conditions[0],
                Arrays.copyOfRange(conditions, 1, conditions.length));
    }

    /**
     * The insert behind LitePalSupport.save(): returns the new row id, or -1 on failure.
     */
    public static long insert(LitePalSupport model) {
        List<Field> fields = columns(model.getClass());
        StringBuilder names = new StringBuilder();
        StringBuilder marks = new StringBuilder();
        for (Field field : fields) {
            if (names.length() > 0) {
                names.append(',');
                marks.append(',');
            }
            names.append(field.getName());
            marks.append('?');
        }
        SQLiteStatement statement = getDatabase().compileStatement("INSERT INTO " + model.getClass().getSimpleName()
                + " (" + names + ") VALUES (" + marks + ")");
        try {
            for (int i = 0; i < fields.size(); i++) {
                DatabaseUtils.bindObjectToProgram(statement, i + 1, fields.get(i).get(model));
            }
            return statement.executeInsert();
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        } finally {
            statement.close();
        }
    }

    /**
     * The database named in assets/litepal.xml, created with the tables of its mapped classes on
     * first use.
     */
    public static synchronized SQLiteDatabase getDatabase() {
        if (sOpener == null) {
            final List<String> classes = new ArrayList<>();
            String dbName = null;
            int version = 1;
            try (InputStream in = sContext.getAssets().open("litepal.xml")) {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(in, "UTF-8");
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if ("dbname".equals(parser.getName())) {
                        dbName = parser.getAttributeValue(null, "value");
                    } else if ("version".equals(parser.getName())) {
                        version = Integer.parseInt(parser.getAttributeValue(null, "value"));
                    } else if ("mapping".equals(parser.getName())) {
                        classes.add(parser.getAttributeValue(null, "class"));
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException("litepal.xml cannot be read", e);
            }
            sOpener = new SQLiteOpenHelper(sContext, dbName, null, version) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (String name : classes) {
                        createTable(db, name);
                    }
                }

                // Nothing happens on a version rise here, so tables keep the columns they were
                // created with. LitePal itself alters the tables to fit the mapped classes when
                // the version in litepal.xml goes up.
                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return sOpener.getWritableDatabase();
    }

    private static void createTable(SQLiteDatabase db, String className) {
        Class<?> modelClass;
        try {
            modelClass = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new RuntimeException(e);
        }
        StringBuilder sql = new StringBuilder("CREATE TABLE " + modelClass.getSimpleName()
                + " (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : columns(modelClass)) {
            sql.append(',').append(field.getName()).append(' ').append(columnType(field.getType()));
        }
        db.execSQL(sql.append(')').toString());
    }

    /**
     * The stored fields: the non-static fields the class declares, except its id, which is the
     * table's own column.
     */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Field field : modelClass.getDeclaredFields()) {
            // Any field named id is left out of the columns both ways, so findAll never fills a
            // model's id. LitePal sets that field to the row id.
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic() && !"id".equalsIgnoreCase(field.getName())) {
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static String columnType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == boolean.class || type == Boolean.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        // Every other type, including short, byte and Date, becomes a TEXT column here. LitePal
        // stores short, byte and Date values as integers.
        return "TEXT";
    }

    private static Object read(Cursor cursor, int index, Class<?> type) {
        if (type == int.class || type == Integer.class) {
            return cursor.getInt(index);
        }
        if (type == long.class || type == Long.class) {
            return cursor.getLong(index);
        }
        if (type == boolean.class || type == Boolean.class) {
            return cursor.getInt(index) != 0;
        }
        if (type == float.class || type == Float.class) {
            return cursor.getFloat(index);
        }
        if (type == double.class || type == Double.class) {
            return cursor.getDouble(index);
        }
        return cursor.getString(index);
    }
}
