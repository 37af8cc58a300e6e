// Stands in for the data logger: the registers of the inverter behind it.
package standin.logger;

import java.util.HashMap;
import java.util.Map;

/**
 * The inverter's holding registers (Modbus functions 03, 06, 0x10) and input registers
 * (function 04), 16 bits each; a register never written reads 0.
 */
public class Registers {

    private final Map<Integer, Short> holding = new HashMap<>();
    private final Map<Integer, Short> input = new HashMap<>();

    public synchronized short[] readHolding(int address, int count) {
        return read(holding, address, count);
    }

    public synchronized short[] readInput(int address, int count) {
        return read(input, address, count);
    }

    public synchronized void writeHolding(int address, short... values) {
        write(holding, address, values);
    }

    public synchronized void writeInput(int address, short... values) {
        write(input, address, values);
    }

    private static short[] read(Map<Integer, Short> table, int address, int count) {
        short[] values = new short[count];
        for (int i = 0; i < count; i++) {
            Short value = table.get(address + i);
            // An address the inverter does not have reads as 0 here rather than drawing a Modbus
            // exception 02.
            values[i] = value == null ? 0 : value;
        }
        return values;
    }

    private static void write(Map<Integer, Short> table, int address, short[] values) {
        for (int i = 0; i < values.length; i++) {
            table.put(address + i, values[i]);
        }
    }
}
