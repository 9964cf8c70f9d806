package app.ui.panel;

import app.core.client.engine.games.model.ScoreEntry;

import javax.swing.table.AbstractTableModel;

class HistoryTableModel
  extends AbstractTableModel
{
  private final ScoreHistory history;
  
  HistoryTableModel(ScoreHistory history)
  {
    this.history = history;
  }
  
  public int getColumnCount()
  {
    return 2;
  }
  
  public Object getValueAt(int row, int column)
  {
    ScoreEntry entry = ScoreHistory.entriesOf(this.history).get(row);
    if (column == 0) {
      return "" + entry.label;
    }
    if (column == 1) {
      return "" + entry.score;
    }
    return "" + row + "" + column + "";
  }
  
  public int getRowCount()
  {
    return ScoreHistory.entriesOf(this.history).size();
  }
  
  public String getColumnName(int column)
  {
    if (column == 0) {
      return strings[1];
    }
    return strings[0];
  }
  
  public boolean isCellEditable(int row, int column)
  {
    return false;
  }
  
  private static final String[] strings = { decode(""), decode("") };
  
  // XOR-decodes a string with this class's five-value key
  private static String decode(String encoded)
  {
    char[] chars = encoded.toCharArray();
    for (int n = 0; n < chars.length; n++)
    {
      int key;
      switch (n % 5)
      {
      case 0: 
        key = 50;
        break;
      case 1: 
        key = 67;
        break;
      case 2: 
        key = 7;
        break;
      case 3: 
        key = 35;
        break;
      default: 
        key = 51;
        break;
      }
      chars[n] = (char)(chars[n] ^ key);
    }
    return new String(chars).intern();
  }
}
