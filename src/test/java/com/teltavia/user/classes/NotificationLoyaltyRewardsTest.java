/*
 * Tests the local loyalty rewards store in NotificationLoyaltyRewards: adding rewards, listing
 * them and deleting them by id as a string. The reward helper fills the id, points, remark and
 * date so that the stored rows can be compared field by field.
 */
package com.teltavia.user.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NotificationLoyaltyRewardsTest {

    private static LoyaltyRewards reward(int id, double points) {
        LoyaltyRewards reward = new LoyaltyRewards();
        reward.setIntId(id);
        reward.setDblPointsEarn(points);
        reward.setStrRemark("Reward " + id);
        reward.setStrTransactionDate("17-12-2026");
        return reward;
    }

    @Test
    public void rewardsAreStoredListedOnceAndDeleted() {
        NotificationLoyaltyRewards store = new NotificationLoyaltyRewards(RuntimeEnvironment.getApplication());
        assertTrue(store.getTotalLoyaltyData().isEmpty());

        store.addLoyalty(reward(7, 25));
        store.addLoyalty(reward(9, 10));
        // A second add with id 7 must not create a row or overwrite one: the list keeps two
        // entries, and id 7 keeps 25 points and its first remark.
        store.addLoyalty(reward(7, 99));
        List<LoyaltyRewards> list = store.getTotalLoyaltyData();
        assertEquals(2, list.size());
        for (LoyaltyRewards stored : list) {
            if (stored.getIntId() == 7) {
                assertEquals(25, stored.getDblPointsEarn(), 0);
                assertEquals("Reward 7", stored.getStrRemark());
            }
        }

        store.deleteTotalLoyaltyData("7");
        // Deleting an id that is not stored changes nothing, so only id 9 remains.
        store.deleteTotalLoyaltyData("404");
        list = store.getTotalLoyaltyData();
        assertEquals(1, list.size());
        assertEquals(9, list.get(0).getIntId());
    }

    @Test
    public void aRewardWithoutRemarkIsListedWithTheOthers() {
        NotificationLoyaltyRewards store = new NotificationLoyaltyRewards(RuntimeEnvironment.getApplication());
        LoyaltyRewards plain = reward(3, 15);
        // A null remark must not drop the row: both rewards are listed.
        plain.setStrRemark(null);
        store.addLoyalty(plain);
        store.addLoyalty(reward(4, 5));
        assertEquals(2, store.getTotalLoyaltyData().size());
    }
}
