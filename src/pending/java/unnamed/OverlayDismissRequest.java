/*
 * Value holder for a session token and an app id with null-safe equality, a hash mixing both
 * strings, and a labelled string form.
 */
package unnamed;

public final class OverlayDismissRequest {
    public final String sessionToken;
    public final String appId;

    public OverlayDismissRequest(String sessionToken, String appId) {
        this.sessionToken = sessionToken;
        this.appId = appId;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof OverlayDismissRequest)) {
            return false;
        }
        OverlayDismissRequest other = (OverlayDismissRequest) object;
        String sessionToken = other.sessionToken;
        String thisToken = this.sessionToken;
        // Two null tokens count as equal; a null token never equals a non-null one.
        boolean hasSameToken = thisToken == null ? sessionToken == null : thisToken.equals(sessionToken);
        if (!hasSameToken) {
            return false;
        }
        String appId = other.appId;
        String thisId = this.appId;
        return thisId == null ? appId == null : thisId.equals(appId);
    }

    @Override
    public final int hashCode() {
        String str = this.sessionToken;
        int hash = str == null ? 0 : str.hashCode();
        String str2 = this.appId;
        // Null fields hash as 0; the first hash is xored with 1000003 and multiplied by it with
        // int overflow, then xored with the second, so both null gives 1000003 squared wrapped to
        // an int.
        return (hash ^ 1000003) * 1000003 ^ (str2 != null ? str2.hashCode() : 0);
    }

    @Override
    public final String toString() {
        String sessionToken = this.sessionToken;
        String appId = this.appId;
        // The capacity estimate covers both values as text, a null printing as "null", plus room
        // for the labels and the closing brace.
        StringBuilder sb = new StringBuilder(String.valueOf(sessionToken).length() + 50 + String.valueOf(appId).length() + 1);
        BuilderUtils.appendFields(sb, "OverlayDisplayDismissRequest{sessionToken=", sessionToken, ", appId=", appId);
        sb.append("}");
        return sb.toString();
    }
}
