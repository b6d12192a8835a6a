/*
 * Reads the bundled cities.json asset, a JSON array of region entries, and returns the entries at
 * one level. Level 1 gives provinces, level 2 gives the cities of a named province, and level 3
 * gives the xians of a named province and city. Each query builds its own Gson with a deserializer
 * that maps a matching object to a CityBean through fromJson and returns null for every other
 * element. Those nulls are then stripped from the parsed list. Apart from the lazily created
 * shared instance no state is kept, so every call re-reads and re-parses the whole asset.
 */
package com.telnono.common.view.addressPicker;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.telnono.common.App;

import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CityUtil {
    private static final String JSON_TEXT = "cities.json";

    /**
     * Created on the first call to getInstance; the class holds no other state.
     */
    private static CityUtil instance;
    public static CityUtil getInstance(){
        if(instance == null){
            instance = new CityUtil();
        }
        return instance;
    }

    public List<CityBean> getProvinces(){
        // The deserializer runs once per array element, so filtering happens while parsing: a
        // non-object element, or one whose level is not 1, becomes a null list entry instead of
        // being skipped.
        Gson gson = new GsonBuilder().registerTypeAdapter(CityBean.class,new JsonDeserializer<CityBean>(){

            @Override
            public CityBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                if(json.isJsonObject()){
                    JsonObject jsonObject = json.getAsJsonObject();
                    // level is read before any other check, so every object in the asset needs it;
                    // if the member is missing, get returns null and this call throws.
                    if(jsonObject.get("level").getAsInt() != 1){
                        return null;
                    }
                    return fromJson(jsonObject);
                }else{
                    return null;
                }
            }
        }).create();
        List<CityBean> data;
        try {
            data = gson.fromJson(new InputStreamReader(App.INSTANCE.getAssets().open(JSON_TEXT)),new TypeToken<List<CityBean>>(){}.getType());
            // removeAll with a singleton null deletes every null placeholder. For example, 3
            // provinces and 40 cities parse to 43 entries and shrink to 3.
            data.removeAll(Collections.singleton(null));
        } catch (IOException e) {
            // Only an IOException from opening or reading the asset lands here, and the caller
            // gets an empty list. A JsonParseException is not caught and reaches the caller.
            e.printStackTrace();
            data = new ArrayList<>();
        }
        return data;
    }

    public List<CityBean> getCities(String provinceName){
        Gson gson = new GsonBuilder().registerTypeAdapter(CityBean.class,new JsonDeserializer<CityBean>(){

            @Override
            public CityBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                if(json.isJsonObject()){
                    JsonObject jsonObject = json.getAsJsonObject();
                    if(jsonObject.get("level").getAsInt() != 2){
                        return null;
                    }
                    // The sheng name is matched with exact String.equals; a null provinceName
                    // matches nothing, so the result is empty.
                    if(!jsonObject.get("sheng").getAsString().equals(provinceName)){
                        return null;
                    }
                    return fromJson(jsonObject);
                }else{
                    return null;
                }
            }
        }).create();
        List<CityBean> data;
        try {
            data = gson.fromJson(new InputStreamReader(App.INSTANCE.getAssets().open(JSON_TEXT)),new TypeToken<List<CityBean>>(){}.getType());
            data.removeAll(Collections.singleton(null));
        } catch (IOException e) {
            e.printStackTrace();
            data = new ArrayList<>();
        }
        return data;
    }

    public List<CityBean> getXians(String provinceName, String cityName){
        Gson gson = new GsonBuilder().registerTypeAdapter(CityBean.class,new JsonDeserializer<CityBean>(){

            @Override
            public CityBean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
                if(json.isJsonObject()){
                    JsonObject jsonObject = json.getAsJsonObject();
                    if(jsonObject.get("level").getAsInt() != 3){
                        return null;
                    }
                    if(!jsonObject.get("sheng").getAsString().equals(provinceName)){
                        return null;
                    }
                    // Both the sheng and di names must match, so a city name shared by two
                    // provinces only yields entries of the given province.
                    if(!jsonObject.get("di").getAsString().equals(cityName)){
                        return null;
                    }
                    return fromJson(jsonObject);
                }else{
                    return null;
                }
            }
        }).create();
        List<CityBean> data;
        try {
            data = gson.fromJson(new InputStreamReader(App.INSTANCE.getAssets().open(JSON_TEXT)),new TypeToken<List<CityBean>>(){}.getType());
            data.removeAll(Collections.singleton(null));
        } catch (IOException e) {
            e.printStackTrace();
            data = new ArrayList<>();
        }
        return data;
    }

    /**
     * Copies the six members of a matched entry; each must be present, because a missing member
     * makes get return null and the getter call throw.
     */
    private CityBean fromJson(JsonObject jsonObject){
        CityBean cityBean = new CityBean();
        cityBean.setCode(jsonObject.get("code").getAsString());
        cityBean.setSheng(jsonObject.get("sheng").getAsString());
        cityBean.setDi(jsonObject.get("di").getAsString());
        cityBean.setXian(jsonObject.get("xian").getAsString());
        cityBean.setName(jsonObject.get("name").getAsString());
        cityBean.setLevel(jsonObject.get("level").getAsInt());
        return cityBean;
    }

}
