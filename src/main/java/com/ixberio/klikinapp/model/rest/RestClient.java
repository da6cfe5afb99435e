/*
 * Builds the Retrofit instance that backs the API interface. Requests go through an OkHttp client
 * carrying TokenInterceptor, bodies are converted by a Gson that reads and writes Date values
 * through UtcDateAdapter, and responses are exposed as RxJava Observables. The base URL comes from
 * a system property, with the build constant as fallback.
 */
package com.ixberio.klikinapp.model.rest;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.ixberio.klikinapp.BuildConfig;
import com.ixberio.klikinapp.utils.CredentialsPreference;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the backend's Retrofit client. The address comes from the property
 * "ixberio.api.url" (set by the tests) or from BuildConfig.API_URL.
 */
public final class RestClient {

    /**
     * The Z is quoted, so it is matched as plain text and not read as a zone; this is why the
     * adapter sets the zone to UTC itself.
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";

    private RestClient() {
    }

    public static String getBaseUrl() {
        // The property is read on each call, so setting it before createRetrofit is enough to
        // redirect the client.
        return System.getProperty("ixberio.api.url", BuildConfig.API_URL);
    }

    public static Gson createGson() {
        return new GsonBuilder().registerTypeAdapter(Date.class, new UtcDateAdapter()).create();
    }

    /** Dates in UTC in the backend's format. */
    static final class UtcDateAdapter extends TypeAdapter<Date> {

        /**
         * A new formatter is made per call because SimpleDateFormat holds mutable state and is not
         * safe to share between threads.
         */
        private SimpleDateFormat format() {
            SimpleDateFormat format = new SimpleDateFormat(DATE_FORMAT, Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format;
        }

        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                out.value(format().format(value));
            }
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            // A JSON null must be consumed with nextNull before returning, or the reader would
            // stay on that token.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (in.peek() == JsonToken.NUMBER) {
                // A number is taken as milliseconds since the epoch, with no parsing through the
                // format.
                return new Date(in.nextLong());
            }
            String value = in.nextString();
            try {
                return format().parse(value);
            } catch (ParseException e) {
                // Text that does not match fails the whole response conversion, with the offending
                // value as the message.
                throw new JsonParseException(value, e);
            }
        }
    }

    /**
     * A null credentialsPreference is accepted; the interceptor then relies only on the session
     * token.
     */
    public static Retrofit createRetrofit(CredentialsPreference credentialsPreference) {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new TokenInterceptor(credentialsPreference))
                .build();
        return new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(createGson()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
