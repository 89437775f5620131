package com.ys.yunfan.ui;

import com.ys.yunfan.StartApp;

import org.junit.After;
import org.junit.Before;
import server.Server;

/** A new process with no stored login: the server runs in-process and the preferences start empty. */
public abstract class LoggedOutTestBase {
    Server server;

    @Before
    public void setUp() throws Exception {
        server = StartApp.startServer();
        StartApp.clearPreferences();
        StartApp.forgetLogin();
    }

    @After
    public void tearDown() {
        server.stop();
        StartApp.forgetLogin();
    }
}
