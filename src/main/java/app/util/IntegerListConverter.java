/*
 * greenDAO converter that stores a list of integers as a JSON array string, using one shared Gson
 * instance.
 */
package app.util;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class IntegerListConverter implements PropertyConverter<List<Integer>, String> {
    public final Gson gson = new Gson();

    @Override // org.greenrobot.greendao.converter.PropertyConverter
    public List<Integer> convertToEntityProperty(String databaseValue) {
        // The TypeToken keeps the element type so Gson builds Integers; a null column value gives
        // null, as Gson returns null for null input.
        return (ArrayList) this.gson.fromJson(databaseValue, new TypeToken<ArrayList<Integer>>() { }.getType());
    }

    @Override // org.greenrobot.greendao.converter.PropertyConverter
    public String convertToDatabaseValue(List<Integer> entityProperty) {
        // Gson writes a null list as the text null; e.g. [1, 2] becomes [1,2].
        return this.gson.toJson(entityProperty);
    }
}
