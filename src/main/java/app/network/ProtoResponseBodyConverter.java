/*
 * Parses an HTTP response body as a protobuf message with the given parser and turns malformed
 * data into an unchecked exception.
 */
package app.network;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import okhttp3.ResponseBody;
import retrofit2.Converter;

public final class ProtoResponseBodyConverter<T extends MessageLite> implements Converter {

    public final Parser<T> parser;

    public ProtoResponseBodyConverter(Parser<T> parser, ExtensionRegistryLite extensionRegistry) {
        this.parser = parser;
    }

    @Override
    public Object convert(Object o) {
        ResponseBody body = (ResponseBody) o;
        try {
            return parser.parseFrom(body.byteStream());
        } catch (InvalidProtocolBufferException e) {
            throw new RuntimeException(e);
        } finally {
            // Runs on success and on failure, so the body's stream is closed whichever way parsing
            // ends.
            body.close();
        }
    }
}
