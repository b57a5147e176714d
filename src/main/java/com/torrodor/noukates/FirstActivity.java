package com.torrodor.noukates;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Opened only by MainActivity's buttonM1, which stays INVISIBLE, so it shows nothing of its own.
 */
public class FirstActivity extends AppCompatActivity {
}
