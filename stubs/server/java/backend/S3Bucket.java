/*
 * Stand-in for the app's backend, run on this machine for tests and the start command.
 *
 * The S3 bucket the app's uploads go to (TransferUtility's default bucket, AppModule), served
 * path-style at <domain>/carer-app-backups/<key> for the S3 client the "s3-endpoint" setting
 * points here (stubs/java/aws/LocalS3Client): single PUTs and multipart uploads (initiate, parts,
 * complete, abort), and GET to read an object back. Objects are kept in State.objects by key.
 * Requests must be signed (an Authorization header), as S3 refuses anonymous writes; signatures
 * are not checked.
 */
package backend;

import backend.Router.Reply;
import backend.Router.Request;

import java.io.ByteArrayOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Multipart state lives only in the two maps keyed by upload id: initiating fills them, part PUTs
 * add to them, and completing or aborting empties them. Only a completed upload or a single PUT
 * reaches State.objects, so uploaded parts cannot be read until the upload is completed.
 */
final class S3Bucket {

    static final String NAME = "carer-app-backups";

    private final State state;
    /** Multipart uploads in progress: upload id to its key and its parts by number. */
    private final Map<String, String> uploadKeys = new HashMap<>();
    private final Map<String, TreeMap<Integer, byte[]>> uploadParts = new HashMap<>();

    S3Bucket(State state) {
        this.state = state;
    }

    void routes(Router router) {
        String object = NAME + "/(.+)";
        router.addOpen("PUT", object, this::put);
        router.addOpen("POST", object, this::post);
        router.addOpen("DELETE", object, this::abort);
        router.addOpen("GET", object, this::get);
    }

    /** PUT key: the whole object; PUT key?partNumber=N&uploadId=U: one part of a multipart upload. */
    private Reply put(Request r) throws NoSuchAlgorithmException {
        if (!signed(r)) return denied();
        byte[] data = payload(r);
        String uploadId = r.q("uploadId");
        if (uploadId == null) {
            state.objects.put(key(r), data);
        } else {
            TreeMap<Integer, byte[]> parts = uploadParts.get(uploadId);
            if (parts == null) return noSuchUpload(uploadId);
            parts.put(Request.number("partNumber", r.q("partNumber")), data);
        }
        return etag(new Reply(200, "application/xml", new byte[0]), "\"" + hex(md5(data)) + "\"");
    }

    /** POST key?uploads starts a multipart upload; POST key?uploadId=U completes it. */
    private Reply post(Request r) throws NoSuchAlgorithmException {
        if (!signed(r)) return denied();
        String key = key(r);
        if (r.query.containsKey("uploads")) {
            String uploadId = UUID.randomUUID().toString().replace("-", "");
            uploadKeys.put(uploadId, key);
            uploadParts.put(uploadId, new TreeMap<>());
            return xml("InitiateMultipartUploadResult", "<Bucket>" + NAME + "</Bucket><Key>" + escape(key)
                    + "</Key><UploadId>" + uploadId + "</UploadId>");
        }
        String uploadId = r.q("uploadId");
        TreeMap<Integer, byte[]> parts = uploadParts.get(uploadId);
        if (parts == null || !key.equals(uploadKeys.get(uploadId))) return noSuchUpload(uploadId);
        // The parts the request lists, in its order; S3's ETag is the MD5 of their MD5s, "-count".
        ByteArrayOutputStream whole = new ByteArrayOutputStream();
        ByteArrayOutputStream digests = new ByteArrayOutputStream();
        Matcher listed = Pattern.compile("<PartNumber>\\s*(\\d+)\\s*</PartNumber>").matcher(new String(r.body, StandardCharsets.UTF_8));
        int count = 0;
        // Parts are joined in whatever order the request lists them, at any size, and their listed
        // ETags are not compared. S3 refuses an out-of-order list with InvalidPartOrder and any
        // part but the last under 5 MiB with EntityTooSmall. A list naming no parts stores an
        // empty object here.
        while (listed.find()) {
            byte[] part = parts.get(Integer.parseInt(listed.group(1)));
            if (part == null) return error(400, "InvalidPart", "Part " + listed.group(1) + " was not uploaded");
            whole.writeBytes(part);
            digests.writeBytes(md5(part));
            count++;
        }
        uploadKeys.remove(uploadId);
        uploadParts.remove(uploadId);
        state.objects.put(key, whole.toByteArray());
        String etag = "\"" + hex(md5(digests.toByteArray())) + "-" + count + "\"";
        return xml("CompleteMultipartUploadResult", "<Location>http://" + r.host + "/" + NAME + "/" + escape(key)
                + "</Location><Bucket>" + NAME + "</Bucket><Key>" + escape(key) + "</Key><ETag>" + escape(etag) + "</ETag>");
    }

    /** DELETE key?uploadId=U abandons a multipart upload and its parts. */
    private Reply abort(Request r) {
        if (!signed(r)) return denied();
        String uploadId = r.q("uploadId");
        // A DELETE on a key without an uploadId answers NoSuchUpload here, whereas S3 deletes the
        // object and answers 204.
        if (uploadId == null || uploadParts.remove(uploadId) == null) return noSuchUpload(uploadId);
        uploadKeys.remove(uploadId);
        return new Reply(204, "application/xml", new byte[0]);
    }

    private Reply get(Request r) throws NoSuchAlgorithmException {
        if (!signed(r)) return denied();
        byte[] data = state.objects.get(key(r));
        if (data == null) return error(404, "NoSuchKey", "The specified key does not exist.");
        // The whole object is always sent as application/octet-stream, and any Range header is
        // ignored. S3 returns the content type given at upload and honours ranges.
        return etag(new Reply(200, "application/octet-stream", data), "\"" + hex(md5(data)) + "\"");
    }

    private static String key(Request r) {
        return URLDecoder.decode(r.params.get(0), StandardCharsets.UTF_8);
    }

    private static boolean signed(Request r) {
        String authorization = r.headers.getFirst("Authorization");
        return authorization != null && authorization.startsWith("AWS");
    }

    /**
     * The bytes sent. SigV4 streaming uploads (x-amz-content-sha256: STREAMING-...) come
     * aws-chunked: "<hex size>;chunk-signature=...\r\n<bytes>\r\n" repeated, ending with size 0.
     */
    private static byte[] payload(Request r) {
        String hash = r.headers.getFirst("x-amz-content-sha256");
        if (hash == null || !hash.startsWith("STREAMING-")) return r.body;
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        int at = 0;
        while (at < r.body.length) {
            int lineEnd = indexOfCrLf(r.body, at);
            if (lineEnd < 0) break;
            String header = new String(r.body, at, lineEnd - at, StandardCharsets.ISO_8859_1);
            int semicolon = header.indexOf(';');
            int size = Integer.parseInt((semicolon < 0 ? header : header.substring(0, semicolon)).trim(), 16);
            if (size == 0) break;
            data.write(r.body, lineEnd + 2, size);
            at = lineEnd + 2 + size + 2;
        }
        return data.toByteArray();
    }

    private static int indexOfCrLf(byte[] bytes, int from) {
        for (int i = from; i + 1 < bytes.length; i++) {
            if (bytes[i] == '\r' && bytes[i + 1] == '\n') return i;
        }
        return -1;
    }

    private static byte[] md5(byte[] data) throws NoSuchAlgorithmException {
        return MessageDigest.getInstance("MD5").digest(data);
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) text.append(String.format("%02x", b));
        return text.toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static Reply etag(Reply reply, String etag) {
        reply.headers.put("ETag", etag);
        return reply;
    }

    private static Reply xml(String root, String content) {
        String text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<" + root
                + " xmlns=\"http://s3.amazonaws.com/doc/2006-03-01/\">" + content + "</" + root + ">";
        return new Reply(200, "application/xml", text.getBytes(StandardCharsets.UTF_8));
    }

    /** An S3 error body, which the SDK reads for its error code. */
    private static Reply error(int status, String code, String message) {
        String text = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<Error><Code>" + code + "</Code><Message>"
                + escape(message) + "</Message></Error>";
        return new Reply(status, "application/xml", text.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply denied() {
        return error(403, "AccessDenied", "Access Denied");
    }

    private static Reply noSuchUpload(String uploadId) {
        return error(404, "NoSuchUpload", "The specified upload does not exist: " + uploadId);
    }
}
