<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core" %>
<%@ taglib prefix="p" tagdir="/WEB-INF/tags" %>
<h2>Fale conosco</h2>
<jsp:include page="/VerificarPermissaoServletHelper"><jsp:param name="acao" value="${empty param.acao ? '1' : param.acao}"/></jsp:include>
<p>${mensagem}</p>
<c:if test="${not empty salesforceURL}">
	<p:tabela titulo="Contratante" valor="${contratante}"/>
	<p>CPF/CNPJ: ${cpf_cnpj}</p>
	<form method="post" action="${salesforceURL}">
		<input type="hidden" name="orgid" value="${salesforceId}"/>
		<input type="hidden" name="acao" value="1"/>
		<p>Nome <input type="text" name="nome" value="${contratante.nome}"/> E-mail <input type="text" name="email" value="${contratante.email}"/>
			Telefone <input type="text" name="telefone" value="${contratante.telefone1}"/></p>
		<p>Veículo <select name="veiculoPlaca"><c:forEach items="${contratos}" var="contrato"><option>${contrato.veiculo.placa}</option></c:forEach></select>
			Motivo <select name="motivos"><c:forEach items="${motivos}" var="motivo"><option value="${motivo.identifier}">${motivo.value}</option></c:forEach></select></p>
		<p>Mensagem <textarea name="mensagem"></textarea></p>
		<p><button type="submit">Abrir chamado</button></p>
	</form>
</c:if>
<h3>Histórico de contatos</h3>
<form method="post" action="${satellite}&amp;page=${param.page}">
	<input type="hidden" name="acao" value="2"/>
	Protocolo <input type="text" name="numeroProtocolo"/> De <input type="text" name="dataInicial"/> até <input type="text" name="dataFinal"/>
	<button type="submit">Consultar</button>
</form>
<p:tabela valor="${historicos}"/>
