package com.galrerel.foursituation.module.login;

import com.galrerel.foursituation.AppTestSupport;
import com.galrerel.foursituation.module.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class LoginJobTest extends AppTestSupport {

    @Test
    public void loginReachesMain() {
        MainActivity main = loginToMain();
        assertNotNull(main);
        System.out.println("MAIN: " + texts(main.getWindow().getDecorView()));
    }
}
