/*
 * Declares an empty activity that adds nothing to AppCompatActivity's behaviour.
 */
package com.dratevex.photoadvert.activity;

import androidx.appcompat.app.AppCompatActivity;

public class VideoEditActivity extends AppCompatActivity {
}
