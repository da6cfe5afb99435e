package com.ixberio.klikinapp.model.entities;

/**
 * The allergens a product may contain (the fourteen of EU regulation 1169/2011). The backend sends
 * them by these names (see GsonListOfStringToListOfAllergenAdapter).
 */
public enum Allergen {
    GLUTEN,
    CRUSTACEANS,
    EGGS,
    FISH,
    PEANUTS,
    SOYBEANS,
    MILK,
    NUTS,
    CELERY,
    MUSTARD,
    SESAME,
    SULPHITES,
    LUPIN,
    MOLLUSCS
}
