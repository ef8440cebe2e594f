// Replacement for the update library's answer (com.update): what the update file says.
package com.update;

public class UpdateInfo {
    final int versionCode;
    private final boolean forceUpdate;
    private final String updateMsg;

    UpdateInfo(int versionCode, boolean forceUpdate, String updateMsg) {
        this.versionCode = versionCode;
        this.forceUpdate = forceUpdate;
        this.updateMsg = updateMsg;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public String getUpdateMsg() {
        return updateMsg;
    }
}
