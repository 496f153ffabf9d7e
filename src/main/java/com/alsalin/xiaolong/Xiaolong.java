/*
 * An empty Activity that serves as the app's launch target.
 */
package com.alsalin.xiaolong;

import android.app.Activity;

public class Xiaolong extends Activity
{
}
