// Stand-in for the Facebook SDK (not served by any registry here): the stand-in sign-in answers
// its callback directly (no Facebook screen is started), so no activity result is Facebook's.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {

        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
