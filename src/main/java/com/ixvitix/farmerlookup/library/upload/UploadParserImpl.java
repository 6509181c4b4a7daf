/*
 * Reads an XML response with a pull parser and builds one ImgInfoBean for each Path element. A
 * Path start tag opens a new bean, and the Status, MinPath and MaxPath tags inside it fill its
 * fields. The Path end tag appends the bean and clears it. Those tags are skipped outside a Path
 * because the bean is null there.
 */
package com.ixvitix.farmerlookup.library.upload;

import android.util.Xml;

import com.ixvitix.farmerlookup.library.model.bean.ImgInfoBean;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;

public class UploadParserImpl implements IUploadParser<ImgInfoBean> {
    @Override
    public List<ImgInfoBean> parse(InputStream is) throws Exception {
        // Created on the START_DOCUMENT event, which is the first event the parser reports, so the
        // returned list is empty rather than null when no Path appears.
        List<ImgInfoBean> results = null;
        ImgInfoBean info = null;
        XmlPullParser parser = Xml.newPullParser(); //由android.util.Xml创建一个XmlPullParser实例
        parser.setInput(is, "UTF-8");               //设置输入流 并指明编码方式
        int eventType = parser.getEventType();      //产生第一个事件
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    results = new ArrayList<>();
                    break;
                case XmlPullParser.START_TAG:
                    switch (parser.getName()) {
                        case "Path":
                            info = new ImgInfoBean();
                            break;
                        case "Status":
                            // Advances to the text inside the element and reads it; the outer
                            // loop's next() then moves on from there to the closing tag.
                            parser.next();
                            if (info != null)
                                info.setStatus(parser.getText());
                            break;
                        case "MinPath":
                            parser.next();
                            if (info != null) {
                                info.setMinPath(parser.getText());
                            }
                            break;
                        case "MaxPath":
                            parser.next();
                            if (info != null) {
                                info.setMaxPath(parser.getText());
                            }
                            break;
                        default:
                            break;
                    }
                    break;
                // For <Path><Status>true</Status><MinPath>m</MinPath></Path>, this adds one bean
                // with status true, min path m and max path left unset.
                case XmlPullParser.END_TAG:
                    switch (parser.getName()) {
                        case "Path":
                            if (results != null) {
                                results.add(info);
                            }
                            info = null;
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
            eventType = parser.next();
        }
        return results;
    }

    @Override
    public String serialize(List<ImgInfoBean> data) throws Exception {
        return null;
    }
}
