/*
 * Streams Java values as JSON through an Android JsonWriter. encodeValue picks a form by runtime
 * type, checking in order for null, numbers, arrays, collections, maps, per-class encoders from
 * the two maps, enum names and finally the fallback encoder. Named members go through encodeField,
 * which can recurse back into encodeValue. Registered and fallback encoders get this same instance
 * as their context and write into the open object through d, a, b and c. All writes share one
 * writer, so calls must follow JsonWriter's nesting order.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import java.io.BufferedWriter;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import le.b_2;
import le.c_2;
import le.d_2;
import le.e_2;
import le.f_2;
import le.g_2;

public final class JsonValueEncoder implements e_2, g_2 {
   public final d_2 fallbackEncoder;
   public final boolean open = true;
   /**
    * When true, encodeField leaves out both the name and the value of a null member.
    */
   public final boolean skipNulls;
   public final Map typeEncoders;
   public final Map valueEncoders;
   public final JsonWriter writer;

   /**
    * objectEncoders fills valueEncoders and primitiveEncoders fills typeEncoders; both are looked
    * up by the value's Class.
    */
   public JsonValueEncoder(BufferedWriter output, HashMap objectEncoders, HashMap primitiveEncoders, MapEntryEncoder fallback, boolean ignoreNulls) {
      this.writer = new JsonWriter(output);
      this.valueEncoders = objectEncoders;
      this.typeEncoders = primitiveEncoders;
      this.fallbackEncoder = fallback;
      this.skipNulls = ignoreNulls;
   }

   public final void ensureOpen() {
      if (!this.open) {
         throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
      }
   }

   @Override
   public final e_2 d(c_2 field, Object value) throws IOException {
      // Delegates to encodeField, so the skipNulls rule also covers fields written by registered
      // encoders.
      this.encodeField(value, field.a);
      return this;
   }

   @Override
   public final e_2 a(c_2 field, long value) throws IOException {
      String name = field.a;
      this.ensureOpen();
      JsonWriter writer = this.writer;
      // A long field always writes its name, because a primitive has no null case.
      writer.name(name);
      this.ensureOpen();
      writer.value(value);
      return this;
   }

   @Override
   public final g_2 c(boolean value) throws IOException {
      this.ensureOpen();
      this.writer.value(value);
      return this;
   }

   @Override
   public final g_2 b(String value) throws IOException {
      this.ensureOpen();
      this.writer.value(value);
      return this;
   }

   public final JsonValueEncoder encodeValue(Object value) throws IOException {
      JsonWriter writer = this.writer;
      // Null is checked first, so a top-level or element null becomes JSON null whatever skipNulls
      // says.
      if (value == null) {
         writer.nullValue();
         return this;
      } else {
         if (value instanceof Number) {
            writer.value((Number) value);
         } else if (value.getClass().isArray()) {
            if (value instanceof byte[]) {
               byte[] bytes = (byte[]) value;
               this.ensureOpen();
               // Flag 2 is Base64.NO_WRAP, so the string has no line breaks; for example, bytes
               // {1, 2, 3} become "AQID".
               writer.value(Base64.encodeToString(bytes, 2));
               return this;
            }

            // Any other array becomes a JSON array, for example int[]{1, 2} becomes [1,2]; object
            // arrays recurse per element.
            writer.beginArray();
            int length;
            if (value instanceof int[]) {
               int[] ints = (int[]) value;
               length = ints.length;

               for (int i = 0; i < length; ++i) {
                  writer.value(ints[i]);
               }
            } else if (value instanceof long[]) {
               long[] longs = (long[]) value;
               length = longs.length;

               for (int i = 0; i < length; ++i) {
                  long item = longs[i];
                  this.ensureOpen();
                  writer.value(item);
               }
            } else if (value instanceof double[]) {
               double[] doubles = (double[]) value;
               length = doubles.length;

               for (int i = 0; i < length; ++i) {
                  writer.value(doubles[i]);
               }
            } else if (value instanceof boolean[]) {
               boolean[] booleans = (boolean[]) value;
               length = booleans.length;

               for (int i = 0; i < length; ++i) {
                  writer.value(booleans[i]);
               }
            } else if (value instanceof Number[]) {
               Number[] numbers = (Number[]) value;
               length = numbers.length;

               for (int i = 0; i < length; ++i) {
                  this.encodeValue(numbers[i]);
               }
            } else {
               Object[] objects = (Object[]) value;
               length = objects.length;

               for (int i = 0; i < length; ++i) {
                  this.encodeValue(objects[i]);
               }
            }

            writer.endArray();
         } else {
            if (value instanceof Collection) {
               Collection collection = (Collection) value;
               writer.beginArray();

               for (Object item : collection) {
                  this.encodeValue(item);
               }

               writer.endArray();
            } else if (value instanceof Map) {
               Map map = (Map) value;
               writer.beginObject();

               // Each entry becomes a member named by its key, in the map's iteration order.
               for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                  Object key = entry.getKey();

                  try {
                     this.encodeField(entry.getValue(), (String) key);
                  } catch (ClassCastException e) {
                     // A non-String key fails the cast and is rethrown as b_2, with the key and
                     // its class in the message.
                     throw new b_2(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                  }
               }

               writer.endObject();
            } else {
               Class type = value.getClass();
               // Lookup uses the exact runtime class, so a subclass of a registered type does not
               // match its parent's encoder.
               d_2 objectEncoder = (d_2) this.valueEncoders.get(type);
               if (objectEncoder != null) {
                  // Object encoders write members only, so this method opens and closes the
                  // surrounding JSON object for them.
                  writer.beginObject();
                  objectEncoder.a(value, this);
                  writer.endObject();
               } else {
                  type = value.getClass();
                  f_2 primitiveEncoder = (f_2) this.typeEncoders.get(type);
                  if (primitiveEncoder != null) {
                     // Value encoders write one bare value, so no object braces surround it.
                     primitiveEncoder.a(value, this);
                  } else if (value instanceof Enum) {
                     String name = ((Enum) value).name();
                     this.ensureOpen();
                     writer.value(name);
                  } else {
                     writer.beginObject();
                     // Types with no encoder go to the fallback inside an object; with a
                     // MapEntryEncoder, kind 1 writes key and value members and other kinds throw
                     // b_2.
                     this.fallbackEncoder.a(value, this);
                     writer.endObject();
                  }
               }
            }
         }

         return this;
      }
   }

   public final JsonValueEncoder encodeField(Object value, String name) throws IOException {
      boolean ignoreNulls = this.skipNulls;
      JsonWriter writer = this.writer;
      // For example, with skipNulls true, encodeField(null, "a") writes nothing; with it false,
      // the output is "a": null.
      if (ignoreNulls) {
         if (value != null) {
            this.ensureOpen();
            writer.name(name);
            this.encodeValue(value);
         }

         return this;
      } else {
         this.ensureOpen();
         writer.name(name);
         if (value == null) {
            writer.nullValue();
            return this;
         } else {
            this.encodeValue(value);
            return this;
         }
      }
   }
}
