/*
 * Keeps players without worldborder.admin inside rectangular borders: on each move, the first
 * border in the player's world with both corners set is tested on X and Z against each corner, and
 * a player found beyond a side is sent back to the move's start shifted two blocks inward on that
 * axis, with the border's effect and sound. A join handler sends a notice to a player with one
 * exact name.
 */
package listener;

import me.WorldBorder.main.main;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;

import utils.WBBorder;

public class WBPlayerListener implements Listener {
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(!p.hasPermission("worldborder.admin")) {
			for(WBBorder border : main.bm.getBorder()) {
				// Borders missing a corner are skipped, so a border only starts to act once both
				// pos1 and pos2 are set.
				if((border.getLocation1() != null) && (border.getLocation2() != null)) {
					if(border.getWorld().equals(p.getWorld())) {

						if(isOutOfBorderX(border.getLocation1(), border.getLocation2(), p.getLocation())) {
							// The yaw and pitch come from the move's target, so the player's turn
							// of view is kept while the position is pushed back.
							Location loc = new Location(p.getWorld(), e.getFrom().getX()+getDoubleX(border.getLocation1(), border.getLocation2()), e.getFrom().getY(), e.getFrom().getZ(), p.getLocation().getYaw(), p.getLocation().getPitch());
							e.setTo(loc);
							playEffect(p, border);
						}
						
						// Same test with the corners swapped, which checks the opposite X side of
						// the rectangle.
						if(isOutOfBorderX(border.getLocation2(), border.getLocation1(), p.getLocation())) {
							Location loc = new Location(p.getWorld(), e.getFrom().getX()+getDoubleX(border.getLocation2(), border.getLocation1()), e.getFrom().getY(), e.getFrom().getZ(), p.getLocation().getYaw(), p.getLocation().getPitch());
							e.setTo(loc);
							playEffect(p, border);
						}

						if(isOutOfBorderZ(border.getLocation1(), border.getLocation2(), p.getLocation())) {
							Location loc = new Location(p.getWorld(), e.getFrom().getX(), e.getFrom().getY(), e.getFrom().getZ()+getDoubleZ(border.getLocation1(), border.getLocation2()), p.getLocation().getYaw(), p.getLocation().getPitch());
							e.setTo(loc);
							playEffect(p, border);
						}
						
						if(isOutOfBorderZ(border.getLocation2(), border.getLocation1(), p.getLocation())) {
							Location loc = new Location(p.getWorld(), e.getFrom().getX(), e.getFrom().getY(), e.getFrom().getZ()+getDoubleZ(border.getLocation2(), border.getLocation1()), p.getLocation().getYaw(), p.getLocation().getPitch());
							e.setTo(loc);
							playEffect(p, border);
						}
						
						// only the first complete border in the player's world is checked
						break;
					}
				}
			}
		}
	}
	
	/**
	 * True when the player lies past border1 on the side away from border2; e.g. border1 X -10,
	 * border2 X 20, player X -12 gives true, player X 5 gives false.
	 */
	private boolean isOutOfBorderX(Location border1, Location border2, Location player) {
		if(border1.getX() < 0) {
			if(border2.getX() > border1.getX()) {
				if(player.getX() < border1.getX()) {
					return true;
				}
			} else {
				if(player.getX() > border1.getX()) {
					return true;
				}
			}
		} else {
			if(border2.getX() > border1.getX()) {
				if(player.getX() < border1.getX()) {
					return true;
				}
			} else {
				if(player.getX() > border1.getX()) {
					return true;
				}
			}
		}
		return false;
	}
	
	private boolean isOutOfBorderZ(Location border1, Location border2, Location player) {
		if(border1.getZ() < 0) {
			if(border2.getZ() > border1.getZ()) {
				if(player.getZ() < border1.getZ()) {
					return true;
				}
			} else {
				if(player.getZ() > border1.getZ()) {
					return true;
				}
			}
		} else {
			if(border2.getZ() > border1.getZ()) {
				if(player.getZ() < border1.getZ()) {
					return true;
				}
			} else {
				if(player.getZ() > border1.getZ()) {
					return true;
				}
			}
		}
		return false;
	}
	
	/**
	 * Gives the inward step from loc1 toward loc2: loc1 X -10, loc2 X 20 gives +2, so a move from
	 * X -9.8 to -10.3 is reset to X -7.8.
	 */
	private double getDoubleX(Location loc1, Location loc2) {
		if(loc1.getX() > loc2.getX()) {
			return -2;
		} else {
			return 2;
		}
	}
	
	private double getDoubleZ(Location loc1, Location loc2) {
		if(loc1.getZ() > loc2.getZ()) {
			return -2;
		} else {
			return 2;
		}
	}
	
	/**
	 * Effect and sound are each played only when enabled on the border, at the player's location;
	 * the sound uses volume 1 and pitch 1.
	 */
	private void playEffect(Player p, WBBorder border) {
		if(border.isEffect()) {
			p.playEffect(p.getLocation(), border.getEffect(), 0);
		}
		if(border.isSound()) {
			p.playSound(p.getLocation(), border.getSound(), 1, 1);
		}
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// The name comparison is case-sensitive, so only that exact spelling gets the notice.
		if(p.getName().equals("SampleDev")) {
			p.sendMessage("§d[§5WorldBorder§d] §4§lAuf diesem Server ist WorldBorder installiert!");
		}
	}
}
