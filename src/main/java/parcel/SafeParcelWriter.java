/*
 * Writes typed fields into an Android Parcel as records, each led by an int header whose low 16
 * bits hold the field id and whose high 16 bits hold the payload size. Fixed-width values put
 * their size straight into that header. Variable-length values instead write a marker header, a
 * zero length int, the payload, and then go back to patch the length through fillSize. A whole
 * object is framed the same way by calling beginHeader before its fields and endHeader with the
 * returned position after them.
 */
package parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public abstract class SafeParcelWriter {
  /**
   * Returns the position just after the zero length slot, which fillSize later needs; the slot
   * itself sits 4 bytes earlier.
   */
  private static int writeSizePlaceholder(Parcel out, int fieldId) {
    // The upper 16 bits are set to all ones instead of a size, marking that the length follows in
    // the next int; fieldId must fit in 16 bits or its high bits merge into that half.
    out.writeInt(fieldId | 0xffff0000);
    out.writeInt(0);
    return out.dataPosition();
  }

  /**
   * The returned start position must be passed unchanged to endHeader once all fields are written,
   * or the outer length stays 0.
   */
  public static int beginHeader(Parcel out) {
    return writeSizePlaceholder(out, 0x4F45);
  }

  /**
   * Example: the length slot is at 104, so startPos is 108; the payload ends at 140, so 32 is
   * written at 104 and the position goes back to 140.
   */
  private static void fillSize(Parcel out, int startPos) {
    int endPos = out.dataPosition();
    out.setDataPosition(startPos - 4);
    out.writeInt(endPos - startPos);
    // Restoring the end position is required, or the next field would overwrite the payload just
    // written.
    out.setDataPosition(endPos);
  }

  public static void endHeader(Parcel out, int startPos) {
    fillSize(out, startPos);
  }

  /**
   * Packs the size into the upper half: field 3 with size 4 gives 0x00040003, the size being the
   * byte count of the payload that follows.
   */
  private static void writeHeader(Parcel out, int fieldId, int sizeLong) {
    out.writeInt(fieldId | (sizeLong << 16));
  }

  public static void writeBoolean(Parcel out, int fieldId, boolean value) {
    writeHeader(out, fieldId, 4);
    out.writeInt(value ? 1 : 0);
  }

  /**
   * Null handling shared by every nullable writer here: with optional false the field is left out
   * entirely, with optional true a header of size 0 is written with no payload.
   */
  public static void writeBooleanObject(Parcel out, int fieldId, Boolean value, boolean optional) {
    if (value == null) {
      if (!optional) return;
      writeHeader(out, fieldId, 0);
      return;
    }
    writeHeader(out, fieldId, 4);
    out.writeInt(value ? 1 : 0);
  }

  public static void writeBundle(Parcel out, int fieldId, Bundle bundle, boolean optional) {
    if (bundle == null) {
      if (!optional) return;
      writeHeader(out, fieldId, 0);
      return;
    }
    int startPos = writeSizePlaceholder(out, fieldId);
    out.writeBundle(bundle);
    fillSize(out, startPos);
  }

  public static void writeByteArray(Parcel out, int fieldId, byte[] array, boolean optional) {
    if (array == null) {
      if (!optional) return;
      writeHeader(out, fieldId, 0);
      return;
    }
    int startPos = writeSizePlaceholder(out, fieldId);
    out.writeByteArray(array);
    fillSize(out, startPos);
  }

  /**
   * Layout inside one length-framed record: a count int, then each array as written by
   * Parcel.writeByteArray.
   */
  public static void writeByteArrays(Parcel out, int fieldId, byte[][] arrays, boolean optional) {
    if (arrays == null) {
      if (!optional) return;
      writeHeader(out, fieldId, 0);
      return;
    }
    int startPos = writeSizePlaceholder(out, fieldId);
    int count = arrays.length;
    out.writeInt(count);
    for (int i = 0; i < count; ++i) {
      out.writeByteArray(arrays[i]);
    }
    fillSize(out, startPos);
  }

  public static void writeDoubleObject(Parcel out, int fieldId, Double value, boolean optional) {
    if (value == null) {
      if (!optional) return;
      writeHeader(out, fieldId, 0);
      return;
    }
    writeHeader(out, fieldId, 8);
    out.writeDouble(value);
  }

  public static void writeFloatObject(Parcel out, int fieldId, Float value, boolean optional) {
    if (value == null) {
      if (!optional) return;
      writeHeader(out, fieldId, 0);
      return;
    }
    writeHeader(out, fieldId, 4);
    out.writeFloat(value);
  }

  public static void writeStrongBinder(Parcel out, int fieldId, IBinder binder, boolean optional) {
    if (binder == null) {
      if (!optional) return;
      writeHeader(out, fieldId, 0);
      return;
    }
    int startPos = writeSizePlaceholder(out, fieldId);
    out.writeStrongBinder(binder);
    fillSize(out, startPos);
  }

  public static void writeInt(Parcel out, int fieldId, int value) {
    writeHeader(out, fieldId, 4);
    out.writeInt(value);
  }

  public static void writeIntArray(Parcel out, int fieldId, int[] array, boolean optional) {
    if (array == null) {
      if (!optional) return;
      writeHeader(out, fieldId, 0);
      return;
    }
    int startPos = writeSizePlaceholder(out, fieldId);
    out.writeIntArray(array);
    fillSize(out, startPos);
  }

  public static void writeIntegerObject(Parcel out, int fieldId, Integer value, boolean optional) {
    if (value == null) {
      if (!optional) return;
      writeHeader(out, fieldId, 0);
      return;
    }
    writeHeader(out, fieldId, 4);
    out.writeInt(value);
  }

  public static void writeLong(Parcel out, int fieldId, long value) {
    writeHeader(out, fieldId, 8);
    out.writeLong(value);
  }

  public static void writeLongObject(Parcel out, int fieldId, Long value, boolean optional) {
    if (value == null) {
      if (!optional) return;
      writeHeader(out, fieldId, 0);
      return;
    }
    writeHeader(out, fieldId, 8);
    out.writeLong(value);
  }

  public static void writeParcelable(Parcel out, int fieldId, Parcelable parcelable, int flags, boolean optional) {
    if (parcelable == null) {
      if (!optional) return;
      writeHeader(out, fieldId, 0);
      return;
    }
    int startPos = writeSizePlaceholder(out, fieldId);
    parcelable.writeToParcel(out, flags);
    fillSize(out, startPos);
  }

  /**
   * The short is widened and stored as a 4-byte int, so its header size is 4, as in writeInt.
   */
  public static void writeShort(Parcel out, int fieldId, short value) {
    writeHeader(out, fieldId, 4);
    out.writeInt(value);
  }

  public static void writeString(Parcel out, int fieldId, String value, boolean optional) {
    if (value == null) {
      if (!optional) return;
      writeHeader(out, fieldId, 0);
      return;
    }
    int startPos = writeSizePlaceholder(out, fieldId);
    out.writeString(value);
    fillSize(out, startPos);
  }

  public static void writeStringArray(Parcel out, int fieldId, String[] array, boolean optional) {
    if (array == null) {
      if (!optional) return;
      writeHeader(out, fieldId, 0);
      return;
    }
    int startPos = writeSizePlaceholder(out, fieldId);
    out.writeStringArray(array);
    fillSize(out, startPos);
  }

  public static void writeStringList(Parcel out, int fieldId, List<String> list, boolean optional) {
    if (list == null) {
      if (!optional) return;
      writeHeader(out, fieldId, 0);
      return;
    }
    int startPos = writeSizePlaceholder(out, fieldId);
    out.writeStringList(list);
    fillSize(out, startPos);
  }

  /**
   * Frames one array or list element as a length int followed by the element's own bytes; the
   * length excludes that int.
   */
  private static void writeNestedParcelable(Parcel out, Parcelable parcelable, int flags) {
    int startPos = out.dataPosition();
    // Placeholder, overwritten below once the element's length is known; callers write a bare 0
    // for null elements instead of calling this.
    out.writeInt(1);
    int contentPos = out.dataPosition();
    parcelable.writeToParcel(out, flags);
    int nestedPos = out.dataPosition();
    out.setDataPosition(startPos);
    out.writeInt(nestedPos - contentPos);
    out.setDataPosition(nestedPos);
  }

  /**
   * Layout inside the record: the element count, then for each element either 0 for null or a
   * length-prefixed element from writeNestedParcelable.
   */
  public static void writeParcelableArray(Parcel out, int fieldId, Parcelable[] array, int flags, boolean optional) {
    if (array == null) {
      if (!optional) return;
      writeHeader(out, fieldId, 0);
      return;
    }
    int startPos = writeSizePlaceholder(out, fieldId);
    int count = array.length;
    out.writeInt(count);
    for (int i = 0; i < count; ++i) {
      Parcelable item = array[i];
      if (item == null) {
        out.writeInt(0);
      } else {
        writeNestedParcelable(out, item, flags);
      }
    }
    fillSize(out, startPos);
  }

  /**
   * Same layout as writeParcelableArray, but each element is written with flags 0, as no flags
   * argument is taken.
   */
  public static void writeParcelableList(Parcel out, int fieldId, List<? extends Parcelable> list, boolean optional) {
    if (list == null) {
      if (!optional) return;
      writeHeader(out, fieldId, 0);
      return;
    }
    int startPos = writeSizePlaceholder(out, fieldId);
    int count = list.size();
    out.writeInt(count);
    for (int i = 0; i < count; ++i) {
      Parcelable item = list.get(i);
      if (item == null) {
        out.writeInt(0);
      } else {
        writeNestedParcelable(out, item, 0);
      }
    }
    fillSize(out, startPos);
  }
}
