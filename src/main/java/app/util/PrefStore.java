package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

public class PrefStore {

    private SharedPreferences prefs;
    private String emptyDefault = "";
    
    public PrefStore(Context context)
    {
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public ArrayList<Object> getObjectList(String key, Class<?> type)
    {
        Gson mapper = new Gson();
        ArrayList<String> objectList = getStringList(key);

        ArrayList<Object> result = new ArrayList<>();
        for (String object: objectList) {
            result.add(mapper.fromJson(object, type));
        }
        return (result);
    }

    public void ensureKey(String key) {
        if(key == null) {
            throw new NullPointerException();
        }
    }

    public void putInt(String key, int value)
    {
        ensureKey(key);
        prefs.edit().putInt(key, value).apply();
    }

    public void putObject(String key, Object object)
    {
        try {
            ensureKey(key);
            Gson mapper = new Gson();
            String rawObject = mapper.toJson(object);
            putString(key, rawObject);
        } catch (Exception e) {
            remove(key);
        }
    }

    public void putString(String key, String value)
    {
        if(value == null) {
            return;
        }
        ensureKey(key);
        ensureNotNull(value);
        prefs.edit().putString(key, value).apply();
    }

    public void putObjectList(String key, ArrayList<Object> values)
    {
        ensureKey(key);
        Gson mapper = new Gson();
        ArrayList<String> result = new ArrayList<>();
        for (Object object: values) {
            result.add(mapper.toJson(object));
        }
        putStringList(key, result);
    }

    public boolean getBoolean(String key, boolean defValue)
    {
        return (prefs.getBoolean(key, defValue));
    }

    public Object getObject(String key, Class<?> type)
    {
        String rawData = getString(key);

        Gson mapper = new Gson();

        Object myData = mapper.fromJson(rawData, type);

        if(myData == null) {
            throw new NullPointerException();
        }

        return (myData);
    }

    public void ensureNotNull(String value)
    {
        if(value == null) {
            throw new NullPointerException();
        }
    }

    public void putStringList(String key, ArrayList<String> values)
    {
        ensureKey(key);
        String[] array = new String[values.size()];
        values.toArray(array);
        prefs.edit().putString(key, TextUtils.join("‚‗‚", array)).apply();
    }

    public void putBoolean(String key, boolean value)
    {
        ensureKey(key);
        prefs.edit().putBoolean(key, value).apply();
    }
    
    public boolean getFlag(String key) {
        return prefs.getBoolean(key, false);
    }

    public int getInt(String key)
    {
        return (prefs.getInt(key, 0));
    }

    public ArrayList<String> getStringList(String key)
    {
        return new ArrayList<>(Arrays.asList(TextUtils.split(prefs.getString(key, emptyDefault), "‚‗‚")));
    }

    public String getString(String key)
    {
        return (prefs.getString(key, emptyDefault));
    }

    public void remove(String key)
    {
        prefs.edit().remove(key).apply();
    }

}
