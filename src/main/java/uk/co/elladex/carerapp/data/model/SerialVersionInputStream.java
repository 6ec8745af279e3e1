package uk.co.elladex.carerapp.data.model;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * Reads objects whose stored serialVersionUID differs from the local class by using the local
 * descriptor instead of failing.
 */
public class SerialVersionInputStream extends ObjectInputStream {

    public SerialVersionInputStream(InputStream in) throws IOException {
        super(in);
    }

    /**
     * Verify if classV1 and classV2 have the same serialVersionUID
     *
     * @param classV1 first version of the class
     * @param classV2 second version of the class
     * @return - true if they do not have the same serialVersionUID
     *         - false if they have the same serialVersionUID
     */
    private boolean serialVersionDiffers(ObjectStreamClass classV1, ObjectStreamClass classV2) {
        return classV1.getSerialVersionUID() != classV2.getSerialVersionUID();
    }

    /**
     * Load the descriptor of the local class.
     * If the local class is missing or has the same serialVersionUID, return streamClassDescriptor.
     *
     * @param streamClassDescriptor descriptor read from the stream
     * @return local descriptor when its serialVersionUID differs, otherwise streamClassDescriptor
     */
    private ObjectStreamClass resolveLocalDescriptor(ObjectStreamClass streamClassDescriptor) {
        try {
            // A class missing locally falls through to the stream's descriptor, which then fails
            // later as normal.
            Class localClass = Class.forName(streamClassDescriptor.getName());
            ObjectStreamClass localClassDescriptor = ObjectStreamClass.lookup(localClass);

            if (localClassDescriptor == null || !serialVersionDiffers(localClassDescriptor, streamClassDescriptor))
                return streamClassDescriptor;
            return localClassDescriptor;
        } catch (ClassNotFoundException ignored) {
            return streamClassDescriptor;
        }
    }

    /**
     * @return class descriptor, replaced by the local one when the serialVersionUID differs
     * @throws IOException if reading from the stream fails
     * @throws ClassNotFoundException if the class of a serialized object cannot be found
     */
    @Override
    protected ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException {
        return resolveLocalDescriptor(super.readClassDescriptor());
    }
}
