// Stand-in for ksoap2-android (org.ksoap2), not served by any registry: written from this project's calls.
package org.ksoap2;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

/**
 * A SOAP envelope: bodyOut is written as the request body, bodyIn is read from the response body.
 */
public abstract class SoapEnvelope {
    /** SOAP 1.1 envelope with the 1999 XML schema namespaces. */
    public static final int VER10 = 100;

    public static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";
    public static final String ENC = "http://schemas.xmlsoap.org/soap/encoding/";
    public static final String XSD1999 = "http://www.w3.org/1999/XMLSchema";
    public static final String XSI1999 = "http://www.w3.org/1999/XMLSchema-instance";

    public Object bodyOut;
    public Object bodyIn;
    public final int version;

    protected SoapEnvelope(int version) {
        this.version = version;
    }

    public void write(XmlSerializer writer) throws IOException {
        writer.setPrefix("i", XSI1999);
        writer.setPrefix("d", XSD1999);
        writer.setPrefix("c", ENC);
        writer.setPrefix("v", ENV);
        writer.startTag(ENV, "Envelope");
        writer.startTag(ENV, "Header").endTag(ENV, "Header");
        writer.startTag(ENV, "Body");
        writeBody(writer);
        writer.endTag(ENV, "Body");
        writer.endTag(ENV, "Envelope");
    }

    protected abstract void writeBody(XmlSerializer writer) throws IOException;

    /**
     * Reads the envelope up to its Body and hands the body's content to parseBody.
     */
    public void parse(XmlPullParser parser) throws IOException, XmlPullParserException {
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            if (parser.getEventType() == XmlPullParser.START_TAG && "Body".equals(parser.getName())) {
                parseBody(parser);
                return;
            }
        }
        throw new IOException("SOAP 响应没有 Body");
    }

    protected abstract void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException;
}
