/*
 * greenDAO converter that stores a list of ColorBean as JSON text through Gson and reads it back
 * with a TypeToken carrying the generic list type.
 */
package app.util;

import com.google.gson.reflect.TypeToken;

import com.google.gson.Gson;
import com.dratevex.photoadvert.bean.ColorBean;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

public class ColorListConverter implements PropertyConverter<List<ColorBean>, String> {
    @Override
    public String convertToDatabaseValue(List<ColorBean> list) {
        // Null and empty lists are both stored as null, so reading back yields null rather than an
        // empty list.
        return (list == null || list.size() == 0) ? null : new Gson().toJson(list);
    }

    @Override
    public List<ColorBean> convertToEntityProperty(String str) {
        if (str == null) {
            return null;
        }
        return (List) new Gson().fromJson(str, new TypeToken<List<ColorBean>>() { }.getType());
    }
}
