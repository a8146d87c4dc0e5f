// Stand-in for Gson under its shortened name: lenient, and untyped JSON objects come back as g8.i_2.
package e8;

import com.google.gson.*;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import g8.i_2;
import java.io.IOException;
import java.io.Serializable;
import java.io.Writer;
import java.lang.reflect.Type;
import java.util.ArrayList;

public class h_2 {
    final Gson g = new GsonBuilder().setStrictness(Strictness.LENIENT).registerTypeAdapterFactory(new TypeAdapterFactory() {
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> t) {
            if (!(t.getType() instanceof Class<?> c && (c.isAssignableFrom(i_2.class) || c.isAssignableFrom(ArrayList.class)))) return null;
            TypeAdapter<T> d = gson.getDelegateAdapter(this, t);
            return new TypeAdapter<T>() {
                public void write(JsonWriter w, T v) throws IOException {
                    d.write(w, v);
                }

                public T read(JsonReader r) throws IOException {
                    return (T) v(r);
                }
            };
        }
    }).create();

    static Object v(JsonReader r) throws IOException {
        switch (r.peek()) {
            case BEGIN_OBJECT:
                i_2<String, Object> m = new i_2<>();
                r.beginObject();
                while (r.hasNext()) m.put(r.nextName(), v(r));
                r.endObject();
                return m;
            case BEGIN_ARRAY:
                ArrayList<Object> l = new ArrayList<>();
                r.beginArray();
                while (r.hasNext()) l.add(v(r));
                r.endArray();
                return l;
            case NUMBER:
                return r.nextDouble();
            case BOOLEAN:
                return r.nextBoolean();
            case NULL:
                r.nextNull();
                return null;
            default:
                return r.nextString();
        }
    }

    // Gson hard-wires Object to its own adapter, so Object is asked for as Serializable (all parsed values are).
    public Object c(String json, Type t) {
        return g.fromJson(json, t == Object.class ? Serializable.class : t);
    }

    public Object b(Class c, String json) {
        return c(json, c);
    }

    public JsonWriter f(Writer w) throws IOException {
        return g.newJsonWriter(w);
    }

    public void g(JsonElement e, JsonWriter w) {
        g.toJson(e, w);
    }

    public void h(Object o, Type t, JsonWriter w) {
        g.toJson(o, t, w);
    }
}
