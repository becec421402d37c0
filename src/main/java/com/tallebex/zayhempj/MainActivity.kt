/*
 * An activity with no overrides, so it hosts Flutter exactly as FlutterActivity does.
 */
package com.tallebex.zayhempj

import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity()
