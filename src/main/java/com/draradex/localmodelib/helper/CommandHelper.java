/*
 * Turns Command constants and values into Modbus frames. Reads pick function 04 or 03 depending on
 * the command. Every write goes through createWrite as a write-multiple-registers frame at the
 * command's address. Byte data is packed into 16-bit registers by toRegisters, and the enable
 * helpers write either a command's code or zeros.
 */
package com.draradex.localmodelib.helper;

import android.content.Context;

import com.draradex.localmodelib.constant.Command;
import com.draradex.localmodelib.net.netty.codec.frame.Frame;
import com.draradex.localmodelib.net.netty.codec.frame.FrameModbusRead;
import com.draradex.solarmanprotocol.frame.modbus.WriteMultiRegisterFrame;

/**
 * Builds the frames of the commands. sn is the logger's serial number the frames carry. The
 * enable flags unlock the inverter's protected settings: each holds a four-letter code when
 * enabled and zeros when not (control flag "EAST", reset "RECF", clear record "HCLR", total
 * energy offset "ECOM", quick control "ESET", language "EAST").
 */
public class CommandHelper {

    /**
     * Value written by the commands that only trigger an action (button screens).
     */
    public static final short TRIGGER = 0x0001;

    public static Frame createReadFrame(Context context, String sn, Command command) {
        if (command == Command.INVERTOR_SN || command == Command.FIRMWARE_VERSION) {
            // Only the serial number and the firmware version are read with 04; every other
            // command uses 03. sn is parsed as a decimal number and narrowed to int.
            return FrameModbusRead.create04Frame((int) Long.parseLong(sn), command.getAddress(), command.getCount());
        }
        return FrameModbusRead.create03Frame((int) Long.parseLong(sn), command.getAddress(), command.getCount());
    }

    public static Frame createWriteFrame(String sn, Command command) {
        // Writes one register holding TRIGGER at the command's first address, whatever the
        // command's count is.
        return createWrite((int) Long.parseLong(sn), command, new short[]{TRIGGER});
    }

    /**
     * Writes data (big-endian, two bytes per register) to the command's registers.
     */
    public static Frame createWriteFrame(Context context, String sn, Command command, byte[] data) {
        // An odd number of bytes leaves the last register's low byte zero.
        return createWrite((int) Long.parseLong(sn), command, toRegisters(data));
    }

    public static Frame createCtrlFlag(int sn, boolean enable) {
        return createEnable(sn, Command.KEY_DATA_CTRL_FLAG, enable);
    }

    public static Frame createResetEnable(int sn, boolean enable) {
        return createEnable(sn, Command.KEY_DATA_INVERTOR_RESET_ENABLE, enable);
    }

    public static Frame createQuickCtrlEnable(int sn, boolean enable) {
        return createEnable(sn, Command.KEY_DATA_QUICK_CTRL_ENABLE, enable);
    }

    public static Frame createLanguageEnable(int sn, boolean enable) {
        return createEnable(sn, Command.COUNTRY_LANGUAGE, enable);
    }

    public static Frame createReactivePowerMode(int sn, byte[] mode) {
        return createWrite(sn, Command.GENERAL_REACTIVE_POWER_MODE_CONTRAL, toRegisters(mode));
    }

    /**
     * The enable flag of command, enabled or not.
     */
    public static Frame createEnable(int sn, Command command, boolean enable) {
        String code = enableCode(command);
        // Disabled writes two zero registers. Enabled writes the four code bytes, which
        // toRegisters packs into two registers, so both cases cover the two registers the enable
        // commands span.
        short[] registers = new short[2];
        if (enable) {
            registers = toRegisters(code.getBytes());
        }
        return createWrite(sn, command, registers);
    }

    private static String enableCode(Command command) {
        switch (command) {
            case KEY_DATA_INVERTOR_RESET_ENABLE:
                return "RECF";
            case KEY_DATA_CLEAR_RECORD_ENABLE:
                return "HCLR";
            case KEY_DATA_TOTAL_ENERGY_OFFSET_ENABLE:
                return "ECOM";
            case KEY_DATA_QUICK_CTRL_ENABLE:
                return "ESET";
            default:
                // The control flag, the language command and any other command all get "EAST".
                return "EAST";
        }
    }

    public static Frame createWrite(int sn, Command command, short[] registers) {
        // This method hands over only the address, a label made of "write " and the command's
        // name, and the registers array. command.getCount() isn't used here.
        WriteMultiRegisterFrame frame = new WriteMultiRegisterFrame(Frame.MODBUS_ADDR, command.getAddress(),
                "write " + command.name());
        frame.setValue(registers);
        return new Frame(sn, frame);
    }

    private static short[] toRegisters(byte[] data) {
        // (length + 1) / 2 rounds up, so 3 bytes need 2 registers.
        short[] registers = new short[(data.length + 1) / 2];
        for (int i = 0; i < data.length; i++) {
            // Even-indexed bytes take the high half and odd ones the low half: {0x12, 0x34, 0x56}
            // gives {0x1234, 0x5600}. The 0xFF mask stops a negative byte from filling the other
            // half with ones.
            registers[i / 2] |= (short) ((data[i] & 0xFF) << (i % 2 == 0 ? 8 : 0));
        }
        return registers;
    }
}
