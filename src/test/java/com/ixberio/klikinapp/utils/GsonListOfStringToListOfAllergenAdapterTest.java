/*
 * Reads a product through the app's Gson from RestClient.createGson. It checks that allergen names
 * become Allergen values in their original order, that an unrecognized name such as SEAFOOD is
 * dropped, and that writing the product back emits only the recognized names.
 */
package com.ixberio.klikinapp.utils;

import com.google.gson.Gson;
import com.ixberio.klikinapp.model.entities.Allergen;
import com.ixberio.klikinapp.model.entities.ProductDTO;
import com.ixberio.klikinapp.model.rest.RestClient;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A product's allergens travel as a list of names; unknown names are dropped.
 */
public class GsonListOfStringToListOfAllergenAdapterTest {

    private final Gson mGson = RestClient.createGson();

    @Test
    public void allergenNamesReadAndWrittenThroughTheProduct() {
        ProductDTO product = mGson.fromJson("{\"name\":\"Pizza\",\"allergens\":[\"GLUTEN\",\"SEAFOOD\",\"MILK\"]}", ProductDTO.class);

        assertEquals(Arrays.asList(Allergen.GLUTEN, Allergen.MILK), product.getAllergens());
        // contains is used because the rest of the product is written out too.
        assertTrue(mGson.toJson(product).contains("\"allergens\":[\"GLUTEN\",\"MILK\"]"));
    }
}
