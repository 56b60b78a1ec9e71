package n4e.core.list;

import java.util.Date;

import n4e.core.tool.Tool4Date;

// This class represents the value-object of the holiday-list.
// All fields are public.

public class List4Holiday
{
 public Date   day;     // holiday-date
 public String dvdate;
 public String name;    // name or description
 
 public List4Holiday(Date day,String dvdate,String name,boolean build_dvdate)
 {
  this.day=day;
  this.dvdate=dvdate;
  this.name=name;

  // When set, dvdate is rebuilt from day, replacing the value passed in.
  if (build_dvdate)
  {
   Tool4Date t4d=new Tool4Date();
   this.dvdate=t4d.getDVDate(day);
  }
 }
}
