<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<h2>Contato</h2>
<form method="post" action="${pageContext.request.contextPath}/ContatoServletHelper">
	<input type="hidden" name="acao" value="1"/>
	<p>Nome <input type="text" name="nome"/> E-mail <input type="text" name="email"/> Telefone <input type="text" name="telefone"/></p>
	<p>Placa do veículo <input type="text" name="veiculoPlaca"/> Motivo (1 dúvida, 2 reclamação) <input type="text" name="motivos"/></p>
	<p>Mensagem <textarea name="mensagem"></textarea></p>
	<p><button type="submit">Enviar</button></p>
</form>
