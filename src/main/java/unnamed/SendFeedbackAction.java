/*
 * Builds a feedback email and hands it to an activity result launcher when invoked as a Kotlin
 * no-argument function. It reads the Compose MutableState flags at call time to list the chosen
 * categories, adds the optional comment and an error note, then appends OS version, device model,
 * app version name and version code. Before launching it records the current time through the
 * analytics logger. An exception thrown while building or launching the intent shows a toast and
 * runs onFailed if one was given.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

public final class SendFeedbackAction implements Function0
{
    public final Context context;

    public final Function0 beforeSend;

    public final ActivityResultLauncher launcher;

    public final Function0 onSent;

    public final Function0 onFailed;

    public final MutableState includeError;

    public final MutableState includeMaterial;

    public final MutableState includeFeature;

    public final MutableState includePricing;

    public final MutableState includeOthers;

    public final MutableState includeComment;

    public final MutableState comment;

    public final AnalyticsLogger logger;

    /**
     * Only the references are stored here; the states are read inside invoke, so UI changes made
     * after construction still reach the email.
     */
    public SendFeedbackAction(Context context, Function0 beforeSend, ActivityResultLauncher launcher, Function0 onSent, Function0 onFailed, MutableState includeError, MutableState includeMaterial, MutableState includeFeature, MutableState includePricing, MutableState includeOthers, MutableState includeComment, MutableState comment, AnalyticsLogger logger)
    {
        this.context = context;
        this.beforeSend = beforeSend;
        this.launcher = launcher;
        this.onSent = onSent;
        this.onFailed = onFailed;
        this.includeError = includeError;
        this.includeMaterial = includeMaterial;
        this.includeFeature = includeFeature;
        this.includePricing = includePricing;
        this.includeOthers = includeOthers;
        this.includeComment = includeComment;
        this.comment = comment;
        this.logger = logger;
    }

    @Override
    public final Object invoke()
    {
        Function0 sentCallback = this.onSent;
        AnalyticsLogger feedbackLogger = this.logger;
        Context context = this.context;
        String subject = context.getString(com.dalsaren.worldroid.R.string.dalsaren_android_feedback);
        // The body starts as "<feedback label>:", and each selected category appends " <label>,".
        // With error and pricing selected it reads "<feedback>: <error>, <pricing>," and keeps the
        // trailing comma.
        StringBuilder builder = new StringBuilder((new StringBuilder()).append(context.getString(com.dalsaren.worldroid.R.string.feedback)).append(":").toString());
        State errorSelected = includeError;
        if(((Boolean)errorSelected.getValue()).booleanValue())
        {
            builder.append((new StringBuilder()).append(" ").append(context.getString(com.dalsaren.worldroid.R.string.program_error)).append(",").toString());
        }
        if(((Boolean)includeMaterial.getValue()).booleanValue())
        {
            builder.append((new StringBuilder()).append(" ").append(context.getString(com.dalsaren.worldroid.R.string.material_design)).append(",").toString());
        }
        if(((Boolean)includeFeature.getValue()).booleanValue())
        {
            builder.append((new StringBuilder()).append(" ").append(context.getString(com.dalsaren.worldroid.R.string.feature_design)).append(",").toString());
        }
        if(((Boolean)includePricing.getValue()).booleanValue())
        {
            builder.append((new StringBuilder()).append(" ").append(context.getString(com.dalsaren.worldroid.R.string.pricing)).append(",").toString());
        }
        if(((Boolean)includeOthers.getValue()).booleanValue())
        {
            builder.append((new StringBuilder()).append(" ").append(context.getString(com.dalsaren.worldroid.R.string.others)).append(",").toString());
        }
        // This newline ends the category line even when no category is selected, leaving only
        // "<feedback>:".
        builder.append((new StringBuilder()).append("\n").toString());
        // The comment is added only when its toggle is on and the text is non-empty, so an enabled
        // but blank comment adds no empty line.
        if(((Boolean)includeComment.getValue()).booleanValue())
        {
            State commentState = comment;
            if(((String)commentState.getValue()).length() > 0)
            {
                builder.append((new StringBuilder()).append(((String) (commentState.getValue()))).append("\n").toString());
            }
        }
        // The error flag is read a second time so that the extra error line comes after the
        // comment rather than inside the category list.
        if(((Boolean)errorSelected.getValue()).booleanValue())
        {
            builder.append((new StringBuilder()).append(context.getString(com.dalsaren.worldroid.R.string.score_program_error_email)).append("\n").toString());
        }
        kotlin.Lazy packageInfo = PackageInfoHolder.lazyInfo;
        // Each system line has the form "label:value\n", with version name and code looked up by
        // this app's package name.
        String body = builder.append((new StringBuilder()).append(context.getString(com.dalsaren.worldroid.R.string.system_version)).append(":").append(Build.VERSION.RELEASE).append("\n").toString()).append((new StringBuilder()).append(context.getString(com.dalsaren.worldroid.R.string.phone_mode)).append(":").append(Build.MODEL).append("\n").toString()).append((new StringBuilder()).append(context.getString(com.dalsaren.worldroid.R.string.app_version)).append(":").append(PackageInfoHolder.getVersionName(context.getPackageName())).append("\n").toString()).append((new StringBuilder()).append(context.getString(com.dalsaren.worldroid.R.string.app_code)).append(":").append(PackageInfoHolder.getVersionCode(context.getPackageName())).append("\n").toString()).toString();
        try
        {
            Intent intent = new Intent("android.intent.action.SENDTO");
            intent.setData(Uri.parse("mailto:"));
            intent.putExtra("android.intent.extra.EMAIL", new String[] {
                ""
            });
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TEXT", body);
            feedbackLogger.recordTimestamp(System.currentTimeMillis());
            Function0 preSend = beforeSend;
            ActivityResultLauncher intentLauncher = launcher;
            // Without beforeSend, onSent runs right after the launch. With beforeSend, that hook
            // runs before the launch and this method never calls onSent.
            if(preSend == null)
            {
                intentLauncher.launch(intent, null);
                sentCallback.invoke();
            } else
            {
                preSend.invoke();
                intentLauncher.launch(intent, null);
            }
        }
        catch(Exception exception)
        {
            // The failure toast is always shown, while onFailed is optional and skipped when null.
            ToastUtils.showToast(com.dalsaren.worldroid.R.string.send_email_failed);
            Function0 failedCallback = onFailed;
            if(failedCallback != null)
            {
                failedCallback.invoke();
            }
        }
        // Unit is returned to satisfy Function0.
        return Unit.INSTANCE;
    }
}
