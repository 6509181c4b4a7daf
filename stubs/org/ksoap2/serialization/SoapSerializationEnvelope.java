// Stand-in for ksoap2-android (org.ksoap2), not served by any registry: written from this project's calls.
package org.ksoap2.serialization;

import org.ksoap2.SoapEnvelope;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

/**
 * Writes a SoapObject as the request body and reads the response body back into SoapObjects.
 */
public class SoapSerializationEnvelope extends SoapEnvelope {
    /** .NET style: properties are qualified with the method's namespace. */
    public boolean dotNet;

    public SoapSerializationEnvelope(int version) {
        super(version);
    }

    public void setOutputSoapObject(Object soapObject) {
        bodyOut = soapObject;
    }

    @Override
    protected void writeBody(XmlSerializer writer) throws IOException {
        writeObject(writer, (SoapObject) bodyOut, true);
    }

    private void writeObject(XmlSerializer writer, SoapObject object, boolean root) throws IOException {
        writer.setPrefix("n0", object.namespace);
        writer.startTag(object.namespace, object.name);
        if (root) {
            writer.attribute(ENC, "root", "1");
        }
        String propertyNamespace = dotNet ? object.namespace : "";
        for (int i = 0; i < object.propertyNames.size(); i++) {
            Object value = object.propertyValues.get(i);
            if (value instanceof SoapObject) {
                writeObject(writer, (SoapObject) value, false);
                continue;
            }
            writer.startTag(propertyNamespace, object.propertyNames.get(i));
            if (value == null) {
                writer.attribute(XSI1999, "null", "true");
            } else {
                if (value instanceof String) {
                    writer.attribute(XSI1999, "type", "d:string");
                }
                writer.text(value.toString());
            }
            writer.endTag(propertyNamespace, object.propertyNames.get(i));
        }
        writer.endTag(object.namespace, object.name);
    }

    /**
     * bodyIn becomes the body's first element; a SOAP fault is thrown as an IOException with its
     * faultstring.
     */
    @Override
    protected void parseBody(XmlPullParser parser) throws IOException, XmlPullParserException {
        parser.nextTag();
        if (parser.getEventType() != XmlPullParser.START_TAG) {
            throw new IOException("SOAP 响应的 Body 为空");
        }
        SoapObject object = new SoapObject(parser.getNamespace(), parser.getName());
        readInto(parser, object);
        // A fault is thrown right here as a plain IOException; ksoap2 keeps a SoapFault in bodyIn
        // and throws it from getResponse.
        if ("Fault".equals(object.name)) {
            int index = object.propertyNames.indexOf("faultstring");
            throw new IOException(index >= 0 ? String.valueOf(object.propertyValues.get(index)) : object.toString());
        }
        bodyIn = object;
    }

    // Reads the children of the element at the parser's START_TAG into object; returns its text.
    private String readInto(XmlPullParser parser, SoapObject object) throws IOException, XmlPullParserException {
        StringBuilder text = new StringBuilder();
        int event;
        while ((event = parser.next()) != XmlPullParser.END_TAG) {
            if (event == XmlPullParser.TEXT) {
                text.append(parser.getText());
            } else if (event == XmlPullParser.START_TAG) {
                // Attributes of response elements are dropped here; ksoap2 keeps them.
                SoapObject child = new SoapObject(parser.getNamespace(), parser.getName());
                String childText = readInto(parser, child);
                object.addProperty(child.name, child.propertyNames.isEmpty() ? childText : child);
            }
        }
        return text.toString();
    }
}
