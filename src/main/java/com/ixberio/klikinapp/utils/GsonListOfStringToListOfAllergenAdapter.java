/*
 * Lets Gson read and write a list of Allergen enum constants as a JSON array of their constant
 * names.
 */
package com.ixberio.klikinapp.utils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.ixberio.klikinapp.model.entities.Allergen;

import java.lang.reflect.Type;
import java.util.List;

public class GsonListOfStringToListOfAllergenAdapter implements JsonSerializer<List<Allergen>>, JsonDeserializer<List<Allergen>> {

    @Override
    public List<Allergen> deserialize(final JsonElement json, final Type typeOfT,
                                               final JsonDeserializationContext context) throws JsonParseException {
        // Stays null for a non-array, an empty array or any failure, so callers get null rather
        // than an empty list in those cases.
        List<Allergen> allergenList = null;
        try {
            if (json.isJsonArray()) {
                JsonArray jsonArray = json.getAsJsonArray();

                if (jsonArray != null && jsonArray.size() > 0) {
                    // Each element goes through Allergen.valueOf, which needs the exact,
                    // case-sensitive constant name. Unknown names and non-string elements become
                    // null and are filtered out. So three strings with one unmatched give a
                    // two-element list in the original order.
                    allergenList = Stream.of(jsonArray).map(jsonElement -> {
                        try {
                            return Allergen.valueOf(jsonElement.getAsString());
                        } catch (Exception e) {
                            return null;
                        }
                    }).filter(allergen -> allergen != null).collect(Collectors.toList());
                }
            }
        } catch (Exception e) {
            allergenList = null;
        }
        return allergenList;
    }

    @Override
    public JsonElement serialize(List<Allergen> src, Type typeOfSrc, JsonSerializationContext context) {
        // A null list serializes to null. Otherwise each constant is written by name(), the same
        // form deserialize accepts, keeping list order.
        JsonArray jsonArray = null;
        if (src != null) {
            jsonArray = new JsonArray();

            Stream.of(src).map(allergen -> new JsonPrimitive(allergen.name())).forEach(jsonArray::add);

        }
        return jsonArray;
    }
}
