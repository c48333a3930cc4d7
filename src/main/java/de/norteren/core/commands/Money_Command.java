/*
 * Handles balances kept in PlayerData objects fetched from the player data manager. With no
 * argument it shows the sender's balance. With a player name, an action and an amount, it lets
 * admins with servcore.adminmoney add, set or remove money, and lets any player pay from their own
 * balance. Amounts are parsed only after MathUtils accepts them as a long, and every reply is a
 * configured message with %player% and %money% filled in.
 */
package de.norteren.core.commands;

import de.norteren.core.Main;
import de.norteren.core.playerdata.PlayerData;
import de.norteren.core.utils.MathUtils;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Money_Command implements CommandExecutor 
{

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) 
	{
		
		if (!(sender instanceof Player)) return true;

		final Player p = (Player) sender;
		
		final PlayerData pD = Main.getPDManager().getPlayer(p);
		
		// Captured before any change, so it only serves the plain balance display.
		String own = pD.getMoney() + "";
		
		if(args.length == 0) 
		{

			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("currentmoney").replaceAll("%money%", own)));
			
			return true;
			
		}
			
		// The argument order is target, action, amount, as in "/money Steve pay 30".
		if(args.length == 3) 
		{
			
			Player target = Bukkit.getPlayer(args[0]);
			
			if(target == null)
			{
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("playeroffline")));
				return true;
				
			}
			
			PlayerData pDT = Main.getPDManager().getPlayer(target);
			
			if(!MathUtils.isLong(args[2])) 
			{
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("mustNumber")));

				return true;
				
			}
			
			long money = Long.valueOf(args[2]);
			String moneyText = money + "";
			// Admin actions need both the right word and the permission; a player without
			// servcore.adminmoney who types add falls through to the noperms reply at the end.
			if(args[1].equalsIgnoreCase("add") && p.hasPermission("servcore.adminmoney"))
			{
				
				pDT.addMoney(money);
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("addedMoney").replaceAll("%player%", target.getName()).replaceAll("%money%", moneyText)));

			} else 
				if(args[1].equalsIgnoreCase("set") && p.hasPermission("servcore.adminmoney")) 
				{
					
					pDT.setMoney(money);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("moneySet").replaceAll("%player%", target.getName()).replaceAll("%money%", moneyText)));

				}
				else if(args[1].equalsIgnoreCase("remove") && p.hasPermission("servcore.adminmoney"))
				{
					
					pDT.removeMoney(money);
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("moneyRemoved").replaceAll("%money%", moneyText).replaceAll("%player%", target.getName())));
					
				}
				
				else if(args[1].equalsIgnoreCase("pay"))
				{
					// a negative amount would take money from the target
					if(money < 0)
					{
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("mustNumber")));
						
						return false;
					}
					// With a balance of 10, paying 30 shows notEnoughMoney and the next check is
					// false, so nothing moves; with a balance of 50 the sender drops to 20 and the
					// target gains 30.
					if(pD.getMoney() < money)
					{
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("notEnoughMoney")));
						
					}
					if(pD.getMoney() >= money)
					{
						// Money leaves the sender before it reaches the target; an amount of 0
						// passes both checks and still sends both messages.
						pD.removeMoney(money);
	
						// %player% in moneyPaid is filled with the target's name.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("moneyPaid").replaceAll("%money%", moneyText).replaceAll("%player%", target.getName())));
					
						pDT.addMoney(money);
			
						target.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("gotPaid").replaceAll("%money%", moneyText).replaceAll("%player%", p.getName())));

					} 
				}
				
			else {
				
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("noperms")));

				
			}
			
			return true;
		} else {
			
			// Any argument count other than 0 or 3, such as "/money Steve 30", gets the moneyuse
			// help text.
			p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("prefix") + Main.getInstance().getConfig().getString("moneyuse")));

		}
		
		return true;

	}

}
