/*
 * Maps a base class to its subtypes through a label held in one JSON field. registerSubtype fills
 * two mirrored maps. When Gson asks for the base type, create looks up one delegate adapter per
 * registered subtype. It returns an adapter that reads by looking up the label and writes by
 * looking up the value's exact class. create copies the registrations into its own maps, so a
 * subtype registered after that call is not in the adapter it returned.
 */
package com.eldelio.passapp.data.gson;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.internal.Streams;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads and writes a polymorphic base type: the JSON object's type field holds the label of the
 * registered subtype. The field stays in the object, so a subtype that declares it itself gets
 * it filled on reading, and on writing it is set to the label whether or not the subtype wrote it.
 */
public final class RuntimeTypeAdapterFactory<T> implements TypeAdapterFactory {
    private final Class<?> baseType;
    private final String typeFieldName;
    /**
     * Both maps keep registration order and are filled together, one entry each per
     * registerSubtype call; a repeated label or class replaces the earlier value.
     */
    private final Map<String, Class<?>> labelToSubtype = new LinkedHashMap<>();
    private final Map<Class<?>, String> subtypeToLabel = new LinkedHashMap<>();

    private RuntimeTypeAdapterFactory(Class<?> baseType, String typeFieldName) {
        this.baseType = baseType;
        this.typeFieldName = typeFieldName;
    }

    public static <T> RuntimeTypeAdapterFactory<T> of(Class<T> baseType, String typeFieldName) {
        return new RuntimeTypeAdapterFactory<>(baseType, typeFieldName);
    }

    public RuntimeTypeAdapterFactory<T> registerSubtype(Class<? extends T> type, String label) {
        labelToSubtype.put(label, type);
        subtypeToLabel.put(type, label);
        return this;
    }

    @Override
    public <R> TypeAdapter<R> create(Gson gson, TypeToken<R> type) {
        // Only an exact match on the base class is handled; returning null lets Gson use other
        // factories, for subtypes too.
        if (type.getRawType() != baseType) {
            return null;
        }
        final Map<String, TypeAdapter<?>> labelToDelegate = new LinkedHashMap<>();
        final Map<Class<?>, TypeAdapter<?>> subtypeToDelegate = new LinkedHashMap<>();
        for (Map.Entry<String, Class<?>> entry : labelToSubtype.entrySet()) {
            // getDelegateAdapter skips this factory, so each subtype gets the adapter Gson would
            // use without it.
            TypeAdapter<?> delegate = gson.getDelegateAdapter(this, TypeToken.get(entry.getValue()));
            labelToDelegate.put(entry.getKey(), delegate);
            subtypeToDelegate.put(entry.getValue(), delegate);
        }

        // nullSafe below writes a null value as JSON null and reads JSON null as null without
        // calling read.
        return new TypeAdapter<R>() {
            @Override
            public R read(JsonReader in) throws IOException {
                // The whole object is parsed into a tree first, since the label may come after
                // other fields; a non-object fails in getAsJsonObject.
                JsonElement element = Streams.parse(in);
                JsonElement label = element.getAsJsonObject().get(typeFieldName);
                if (label == null || label.isJsonNull()) {
                    throw new JsonParseException("cannot deserialize " + baseType
                            + " because it does not define a field named " + typeFieldName);
                }
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) labelToDelegate.get(label.getAsString());
                // An unknown label, e.g. "Event" when only "Membership" is registered, fails here.
                if (delegate == null) {
                    throw new JsonParseException("cannot deserialize " + baseType + " subtype named "
                            + label.getAsString() + "; did you forget to register a subtype?");
                }
                return delegate.fromJsonTree(element);
            }

            @Override
            public void write(JsonWriter out, R value) throws IOException {
                // The lookup uses the exact runtime class, so an unregistered subclass of a
                // registered subtype fails below.
                Class<?> srcType = value.getClass();
                String label = subtypeToLabel.get(srcType);
                @SuppressWarnings("unchecked")
                TypeAdapter<R> delegate = (TypeAdapter<R>) subtypeToDelegate.get(srcType);
                if (delegate == null) {
                    throw new JsonParseException("cannot serialize " + srcType.getName()
                            + "; did you forget to register a subtype?");
                }
                JsonObject written = delegate.toJsonTree(value).getAsJsonObject();
                // The label goes in first, then the delegate's fields in their order, with any
                // copy of the type field dropped; e.g. {"name":"Gym","passable_type":"X"} with
                // label "Membership" becomes {"passable_type":"Membership","name":"Gym"}.
                JsonObject clone = new JsonObject();
                clone.addProperty(typeFieldName, label);
                for (Map.Entry<String, JsonElement> e : written.entrySet()) {
                    if (!e.getKey().equals(typeFieldName)) {
                        clone.add(e.getKey(), e.getValue());
                    }
                }
                Streams.write(clone, out);
            }
        }.nullSafe();
    }
}
