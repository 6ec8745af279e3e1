/*
 * Keeps float arrays in a two-level HashMap, first by target object and then by name, and reads or
 * writes one slot of an array by index. getValue returns NaN when the target, name, array or slot
 * is missing, so a stored NaN looks the same as absence. setValue creates maps and arrays as
 * needed.
 */
package app.math.spline;

import java.util.Arrays;
import java.util.HashMap;

public class KeyedFloatStore {
    HashMap entries = new HashMap();

    public float getValue(Object target, String name, int index) {
        if (!this.entries.containsKey(target)) {
            return Float.NaN;
        }
        HashMap hashMap = (HashMap) this.entries.get(target);
        if (hashMap != null && hashMap.containsKey(name)) {
            float[] values = (float[]) hashMap.get(name);
            if (values == null) {
                return Float.NaN;
            }
            if (values.length > index) {
                return values[index];
            }
            return Float.NaN;
        }
        return Float.NaN;
    }

    public void setValue(Object target, String name, int index, float value) {
        if (!this.entries.containsKey(target)) {
            HashMap hashMap = new HashMap();
            // A new array is just long enough to hold index; a negative index throws.
            float[] values = new float[index + 1];
            values[index] = value;
            hashMap.put(name, values);
            this.entries.put(target, hashMap);
            return;
        }
        HashMap existing = (HashMap) this.entries.get(target);
        if (existing == null) {
            existing = new HashMap();
        }
        if (!existing.containsKey(name)) {
            float[] values = new float[index + 1];
            values[index] = value;
            existing.put(name, values);
            this.entries.put(target, existing);
            return;
        }
        float[] stored = (float[]) existing.get(name);
        if (stored == null) {
            stored = new float[0];
        }
        // Grows only when needed; e.g. length 2 with index 4 copies to length 5, keeping slots 0
        // and 1 and leaving slots 2 and 3 at zero.
        float[] values = stored.length > index ? stored : Arrays.copyOf(stored, index + 1);
        values[index] = value;
        existing.put(name, values);
    }
}
