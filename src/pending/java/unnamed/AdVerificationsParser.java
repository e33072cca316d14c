/*
 * Parses a VAST AdVerifications element from an XmlPullParser into a list of Verification objects.
 * Each Verification may carry a JavaScriptResource and verification parameter text. The
 * constructor does all the work. It must be called with the parser on the AdVerifications start
 * tag, and it returns with the parser on the matching end tag, having consumed the children in
 * between.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class AdVerificationsParser extends VastElement {
    public final ArrayList verifications;

    public AdVerificationsParser(XmlPullParser openRequireValue) throws IOException, XmlPullParserException {
        readAttributes(openRequireValue);
        this.verifications = new ArrayList<>();
        // Event type 2 is XmlPullParser.START_TAG and 3 is END_TAG. require throws
        // XmlPullParserException if the parser is not on this element.
        openRequireValue.require(2, null, "AdVerifications");
        // Only start tags are acted on. Text and other events between children are passed over,
        // and the loop stops at the next end tag it reaches here.
        while (openRequireValue.next() != 3) {
            if (openRequireValue.getEventType() == 2) {
                if (XmlUtils.areEqual(openRequireValue.getName(), "Verification")) {
                    Verification verification = new Verification();
                    verification.readAttributes(openRequireValue);
                    openRequireValue.require(2, null, "Verification");
                    while (openRequireValue.next() != 3) {
                        if (openRequireValue.getEventType() == 2) {
                            String name = openRequireValue.getName();
                            // A repeated child replaces the earlier one, so the last
                            // JavaScriptResource or VerificationParameters in a Verification wins.
                            if (XmlUtils.areEqual(name, "JavaScriptResource")) {
                                JavaScriptResource javaScriptResource = new JavaScriptResource();
                                javaScriptResource.readAttributes(openRequireValue);
                                // Only the resource's attributes are kept; the element body goes
                                // to XmlUtils.skip.
                                XmlUtils.skip(openRequireValue);
                                verification.javaScriptResource = javaScriptResource;
                            } else if (XmlUtils.areEqual(name, "VerificationParameters")) {
                                verification.verificationParameters = XmlUtils.readText(openRequireValue);
                            } else {
                                XmlUtils.skip(openRequireValue);
                            }
                        }
                    }
                    openRequireValue.require(3, null, "Verification");
                    this.verifications.add(verification);
                } else {
                    XmlUtils.skip(openRequireValue);
                }
            }
        }
        openRequireValue.require(3, null, "AdVerifications");
    }
}
