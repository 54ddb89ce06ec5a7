/*
 * Composable content that builds the OTP prompt as annotated text. It contains the fixed
 * "we_sent_otp_code" string, then the phone number in a highlight style when one is present, then
 * the fixed "enter_otp_code" string. The number comes from the PhoneNumber entry of the form
 * state's values map and passes through formatStringResource before use. The finished text goes to
 * renderMapButton with a full-width modifier, the focus manager's text color and the body
 * typography.
 */
package unnamed;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OtpSentMessageLambda implements Function2 {
    public final MutableState2 responseState;

    public OtpSentMessageLambda(MutableState2 mutableState2) {
        this.responseState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ViewStateHost viewStateHost = (ViewStateHost) obj;
        int intValue = ((Number) obj2).intValue();
        if (viewStateHost.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            Map map = ((FormState) this.responseState.getValue()).values;
            String str = null;
            // A missing values map or a missing PhoneNumber key leaves the number null, so only
            // the two fixed strings are shown.
            Object obj3 = map != null ? map.get("PhoneNumber") : null;
            if (obj3 != null) {
                str = obj3.toString();
            }
            String formatStringResource;
            if (str == null) {
                // Each branch opens its own replace group with a distinct key, and both branches
                // close at the shared endReplaceGroup below.
                viewStateHost.startReplaceGroup(486144746);
                formatStringResource = null;
            } else {
                viewStateHost.startReplaceGroup(486144747);
                formatStringResource = ComposeUtilsKt.formatStringResource(str, new Object[0], viewStateHost, 0);
            }
            viewStateHost.endReplaceGroup();
            androidx.compose.ui.Modifier fillWidth = androidx.compose.foundation.layout.SizeKt.fillMaxWidth(androidx.compose.ui.Modifier.Companion, 1.0f);
            LocalsAccessor.getLocalSpacing(viewStateHost);
            androidx.compose.ui.Modifier h = androidx.compose.foundation.layout.f.h(fillWidth, 0.0f, 12.0f, 1);
            viewStateHost.startReplaceGroup(-1646874593);
            AnnotatedText.AnnotatedStringBuilder annotatedStringBuilder = new AnnotatedText.AnnotatedStringBuilder();
            annotatedStringBuilder.append(ComposeUtilsKt.formatStringResource("we_sent_otp_code", new Object[0], viewStateHost, 6));
            // With no number, no space or styled span is added here. The result is then
            // "we_sent_otp_code" + " " + "enter_otp_code"; with a number it is "we_sent_otp_code"
            // + " " + number + " " + "enter_otp_code".
            if (formatStringResource == null) {
                viewStateHost.startReplaceGroup(-769459977);
                viewStateHost.endReplaceGroup();
            } else {
                viewStateHost.startReplaceGroup(-769459976);
                annotatedStringBuilder.append(" ");
                // Builds a TextStyle from the typography's highlightStyle and the focus manager's
                // highlightColor, then pushes only its span style. The returned index is passed to
                // pop afterwards.
                int h2 = annotatedStringBuilder.pushStyle(TextStyle.create(LocalsAccessor.getLocalTypography(viewStateHost).highlightStyle, LocalsAccessor.getLocalFocusManager(viewStateHost).highlightColor, 0L, null, null, 0L, 0L, null, null, 16777214).spanStyle);
                try {
                    annotatedStringBuilder.append(formatStringResource);
                    Unit unit = Unit.INSTANCE;
                } finally {
                    annotatedStringBuilder.pop(h2);
                }
                viewStateHost.endReplaceGroup();
            }
            annotatedStringBuilder.append(" ");
            annotatedStringBuilder.append(ComposeUtilsKt.formatStringResource("enter_otp_code", new Object[0], viewStateHost, 6));
            AnnotatedText annotatedText = annotatedStringBuilder.build();
            viewStateHost.endReplaceGroup();
            ProviderComposables.renderMapButton(annotatedText, h, LocalsAccessor.getLocalFocusManager(viewStateHost).textColor, 0L, 0L, null, 0L, 0, false, 0, 0, null, null, LocalsAccessor.getLocalTypography(viewStateHost).bodyStyle, viewStateHost, 0, 0, 131064);
        } else {
            viewStateHost.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
