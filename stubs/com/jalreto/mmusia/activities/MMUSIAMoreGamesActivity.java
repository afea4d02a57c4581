/* Stand-in for the cross-promotion service's "more games" page: a plain activity. */
package com.jalreto.mmusia.activities;

import android.app.Activity;

public class MMUSIAMoreGamesActivity extends Activity {
}
